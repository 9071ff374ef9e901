/*
 * Creates the chat panel's video-record listener. A click shows a toast and returns when the
 * cached user may not send photo messages; otherwise it starts video recording after the input
 * layout's permission check.
 */
package chat.actions

import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.showToast
import app.prefs.UserCache

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun VideoRecordClickListener(customActionMore: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(customActionMore) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val cu = UserCache.get()
                if (cu != null && cu.noSendPhotoMessage()) {
                    showToast(this, "你当前已被限制使用此功能")
                    return
                }
                // If the fragment, view or layout is absent, the safe calls make the click do
                // nothing once the check has passed.
                activity.chatFragment?.chatView?.inputLayout?.startVideoRecordCheckPermission()
            }

        }
    }
