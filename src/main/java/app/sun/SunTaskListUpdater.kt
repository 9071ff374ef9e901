/*
 * Fills the task adapter and shows how many tasks are finished today.
 */
package app.sun

import app.model.TaskItem
import com.lanvetra.xin.view.home.mine.sun.SunActivity

/** 给任务列表填数据，并显示完成进度。 */
class SunTaskListUpdater(private val activity: SunActivity) : Function1<List<TaskItem>, Unit> {
    override fun invoke(it: List<TaskItem>) {
        // A mutable copy is handed to the adapter.
        activity.adapter.setNewData(it.toMutableList())
        // For example, 5 tasks with 2 finished show "今日活力（2/5）", and an empty list shows 0/0.
        activity.binding.tvProgress.text = "今日活力（" + it.filter { it.finish }.size + "/" + it.size + "）"
    }
}
