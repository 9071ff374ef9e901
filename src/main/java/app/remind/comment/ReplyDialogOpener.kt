/*
 * Builds a ReplyCommentDialog for the comment, gives it a ReplySubmitCallback bound to the same
 * view and comment, and shows it through AppUtils.showCenterPopup.
 */
package app.remind.comment

import android.widget.TextView
import app.model.FeedComment
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.ReplyCommentDialog

class ReplyDialogOpener(private val view: TextView, private val comment: FeedComment) : () -> Unit {
    override fun invoke() {
        AppUtils.showCenterPopup(view.context, ReplyCommentDialog(view.context, comment, ReplySubmitCallback(view, comment)), true)
    }
}
