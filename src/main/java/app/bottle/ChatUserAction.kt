/*
 * Handles a tap on an opened bottle. A VIP user is sent to ChatActivity with the drift's user, and
 * then b() is called on the dialog. Anyone else gets a VipDialog as a center popup on the current
 * activity.
 */
package app.bottle

import android.view.View
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.showCenterPopup
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity

class ChatUserAction(private val dialog: OpenBottleDialog, private val view: View) : (View) -> Unit {
    override fun invoke(it: View) {
        if (UserCache.isVip()) {
            dialog.apply {
                // If the drift has no user, the handler returns at once, so b() is not called
                // either.
                val user = drift.user ?: return
                ChatActivity.ChatNavigator.start(view.context, user)
                b()
            }
        } else {
            ActivityTracker.currentActivity?.apply {
                showCenterPopup(VipDialog(this, 8), true)
            }
        }
    }
}
