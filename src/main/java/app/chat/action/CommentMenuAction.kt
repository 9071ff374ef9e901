/*
 * Handles a choice from a comment's menu on the feed detail screen, acting on the chosen item's
 * text. Reply goes through AppUtils.showBanWordOrRun before ReplyDialogAction opens the reply
 * dialog. Report opens a list of reasons that UserEvent handles. Delete asks for confirmation and
 * then runs DeleteCommentAction.
 */
package app.chat.action

import android.content.Context
import app.common.showListPopup
import app.common.showRemindDialog
import app.model.Feed
import app.model.FeedComment
import app.util.AppUtils
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.ralvebex.base.model.RemindInfo

class CommentMenuAction(
    activity: FeedDetailActivity,
    private val target: Feed,
    private val comment: FeedComment
) : (Int, String) -> Unit {
    private val context: Context = activity

    override operator fun invoke(p1: Int, text: String) {
        // Only the label is matched and the index p1 is ignored, so a renamed menu entry falls
        // through here and does nothing.
        when (text) {
            "回复" -> AppUtils.showBanWordOrRun(context, ReplyDialogAction(context, target, comment))

            "举报" -> context.showListPopup(
                arrayOf(
                    "垃圾营销",
                    "色情",
                    "诈骗",
                    "污言秽语",
                    "违法",
                    "其他"
                ),
                callback = UserEvent(context, comment)
            )

            "删除" -> context.showRemindDialog(
                RemindInfo("确定要删除该评论吗？"),
                null,
                success = DeleteCommentAction(target, comment)
            )
        }
    }
}
