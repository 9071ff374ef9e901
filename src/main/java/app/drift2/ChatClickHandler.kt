/*
 * Click handler that opens a chat with the comment's author when the current user is VIP, and
 * otherwise shows the VIP dialog over the current activity.
 */
package app.drift2

import android.view.View
import android.widget.TextView
import app.model.DriftComment
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity

class ChatClickHandler(val view: TextView, val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (UserCache.isVip) {
            // With no user attached to the comment, the click does nothing.
            comment.user?.let { user ->
                ChatActivity.ChatNavigator.start(view.context, user)
            }
        } else {
            val activity = ActivityTracker.currentActivity ?: return
            AppUtils.showCenterPopup(activity, VipDialog(activity, 8), true)
        }
    }
}
