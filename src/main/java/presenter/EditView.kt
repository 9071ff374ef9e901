package presenter

import app.base.BaseView
import app.common.showToast
import app.event.UserUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The edit screen's view; onUserUpdated posts the update event, shows a success toast and closes
 * the screen, in that order.
 */
interface EditView : BaseView {
    fun finish()

    fun onUserUpdated() {
        EventBus.getDefault().post(UserUpdateEvent())
        showToast("修改成功")
        finish()
    }
}
