/*
 * Creates the chat panel's quick-photo listener. A click stops with a toast if the cached user is
 * barred from photo messages. Otherwise it requests permission of type 0, and that callback opens
 * a bottom-sheet picker whose result is sent as a photo or video message.
 */
package chat.actions

import android.net.Uri
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import app.common.showToast
import app.base.PermissionActivity.Companion.requestPermissionForType
import app.util.showBottomPopup
import app.prefs.UserCache

// OnActionClickListener is an inner class, so it is created with the unit as receiver
fun FastPhotoClickListener(customActionMore: InputMoreActionUnit, activity: ChatActivity): InputMoreActionUnit.OnActionClickListener =
    with(customActionMore) {
        object : InputMoreActionUnit.OnActionClickListener() {

            override fun onClick() {
                val cu = UserCache.get()
                if (cu != null && cu.noSendPhotoMessage()) {
                    showToast(this, "你当前已被限制使用此功能")
                    return
                }
                requestPermissionForType(activity, 0) {
                    // The picker returns a single string, which is parsed to a Uri and wrapped in
                    // a one-element list for the send call.
                    ChatFastPhotoBottleDialog(activity) { uris ->
                        activity.chatFragment?.chatView?.inputLayout?.sendPhotoVideoMessage(listOf(Uri.parse(uris)))
                    }.apply { activity.showBottomPopup(this) }
                }
            }
        }
    }
