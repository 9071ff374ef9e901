/*
 * Creates the chat panel's send-photo listener. A click shows a toast and returns when the cached
 * user may not send photo messages; otherwise it starts photo sending in the input layout.
 */
package chat.actions

import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.showToast
import app.prefs.UserCache

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun SendPhotoClickListener(customActionMore: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(customActionMore) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val cu = UserCache.get()
                if (cu != null && cu.noSendPhotoMessage()) {
                    showToast(this, "你当前已被限制使用此功能")
                    return
                }
                // Each link in the chain is null-safe, so with no fragment, view or layout the
                // click does nothing.
                activity.chatFragment?.chatView?.inputLayout?.startSendPhoto()
            }
        }
    }
