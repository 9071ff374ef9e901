/*
 * Click callback that passes its bound task to the adapter's onTaskClick.
 */
package app.sun

import android.view.View
import app.model.TaskItem

/** 任务项点击 -> 调用任务点击回调。 */
class TaskClickHandler(
    private val adapter: SunTaskAdapter,
    private val task: TaskItem
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // If no callback is set, the click is ignored.
        adapter.onTaskClick?.invoke(task)
    }
}
