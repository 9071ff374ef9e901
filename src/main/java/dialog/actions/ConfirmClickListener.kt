/*
 * Confirm action of ReplyCommentDialog: it reads onReply and context first, calls b, then opens a
 * FeedCommentDialog that forwards its result to onReply.
 */
package dialog.actions

import android.view.View
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.ReplyCommentDialog
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog

internal class ConfirmClickListener(private val dialog: ReplyCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val onReply = dialog.onReply
        val context = dialog.context
        dialog.b()
        // With no onReply set, only b runs.
        if (onReply != null) {
            AppUtils.showBottomPopup(context, FeedCommentDialog(context) { onReply(it) })
        }
    }
}
