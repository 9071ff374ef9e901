/*
 * Opens the coin hello bottom dialog for the comment's author, with a message that embeds the
 * linked reply's content; a missing user id is sent as 0.
 */
package app.drift2

import android.view.View
import app.model.DriftComment
import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog

class HelloClickHandler(val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        val activity = ActivityTracker.currentActivity ?: return
        val targetUserId = comment.user?.id ?: 0L
        val message = "(来自漂流瓶打招呼，相关回信内容-${comment.linkComment?.content})"
        AppUtils.showBottomPopup(activity, CoinHelloDialog(activity, message, targetUserId))
    }
}
