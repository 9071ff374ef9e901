/*
 * Creates the chat panel's camera-capture listener. A click checks whether the cached signed-in
 * user is barred from photo messages and, if so, shows a toast and stops; otherwise it asks the
 * input layout to start capture with its permission check.
 */
package chat.actions

import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.showToast
import app.prefs.UserCache

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun CaptureClickListener(customActionMore: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(customActionMore) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val cu = UserCache.get()
                // With no cached user the restriction check is skipped and capture proceeds.
                if (cu != null && cu.noSendPhotoMessage()) {
                    showToast(this, "你当前已被限制使用此功能")
                    return
                }
                activity.chatFragment?.chatView?.inputLayout?.startCaptureCheckPermission()
            }
        }
    }
