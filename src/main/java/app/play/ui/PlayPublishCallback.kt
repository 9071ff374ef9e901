/*
 * After a successful publish, posts a TypeEvent with the selected type's id, or 0 when none is
 * selected. It then shows a success toast and closes the activity.
 */
package app.play.ui

import app.common.showToast
import app.event.TypeEvent
import com.lanvetra.xin.view.home.feature.play.add.PlayAddActivity
import org.greenrobot.eventbus.EventBus

class PlayPublishCallback(
    private val activity: PlayAddActivity
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        EventBus.getDefault().post(
            TypeEvent(activity.selectedType?.id ?: 0)
        )
        showToast(activity, "发布成功")
        activity.finish()
    }
}
