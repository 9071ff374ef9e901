/*
 * Send-button handler for the comment dialog. It rejects empty text and sends non-VIP users who
 * turned anonymous mode on to a VIP popup. Otherwise it passes the anonymous flag and the trimmed
 * text to onSend and closes the dialog.
 */
package app.chat.dialogs

import android.app.Activity
import android.view.View
import app.common.hideKeyboard
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class SendCommentLambda(
    private val dialog: DriftCommentDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val commentInput = dialog.etContentOf()
        // Input made only of whitespace counts as empty: the hint becomes a prompt and the dialog
        // stays open.
        if (commentInput.text.toString().trim().isBlank()) {
            commentInput.hint = "还没有输入内容...."
            return
        }
        // Anonymous comments are reserved for VIP users
        if (dialog.anonymousSwitchOf().isOpened && !UserCache.isVip()) {
            hideKeyboard(commentInput)
            val activity: Activity? = ActivityTracker.currentActivity
            // Without a tracked activity no popup appears, but sending is still blocked.
            if (activity != null) {
                val vipDialog = VipDialog(activity, 14)
                AppUtils.showCenterPopup(activity, vipDialog, true)
            }
            // Returning here leaves the comment unsent and the dialog open, so the user can switch
            // anonymous mode off and try again.
            return
        }
        hideKeyboard(commentInput)
        val isAnonymous = dialog.anonymousSwitchOf().isOpened
        val commentContent = commentInput.text.toString().trim()
        dialog.onSend(isAnonymous, commentContent)
        dialog.dismiss()
    }
}
