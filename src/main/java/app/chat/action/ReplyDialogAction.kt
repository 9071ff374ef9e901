/*
 * Opens a centered ReplyCommentDialog for this comment, with ReplyCommentHandler receiving the
 * reply for the feed and comment.
 */
package app.chat.action

import android.content.Context
import app.model.Feed
import app.model.FeedComment
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.ReplyCommentDialog

class ReplyDialogAction(
    private val context: Context,
    private val target: Feed,
    private val comment: FeedComment
) : () -> Unit {
    override fun invoke() {
        AppUtils.showCenterPopup(context, ReplyCommentDialog(context, comment, ReplyCommentHandler(target, comment)),true)
    }

}
