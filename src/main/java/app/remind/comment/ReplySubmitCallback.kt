/*
 * Takes the text entered in the reply dialog, records it through PushStatistics.recordTypeOne, and
 * sends it with ApiClient.replyComment; the response is handed to ReplySentCallback.
 */
package app.remind.comment

import android.widget.TextView
import api.ApiClient
import app.chat.action.PushStatistics
import app.common.subscribe
import app.model.FeedComment

class ReplySubmitCallback(
    private val view: TextView,
    private val comment: FeedComment
) : (String) -> Unit {
    override fun invoke(reply: String) {
        // If the feed or its userId is missing, the record is made against 0.
        PushStatistics.recordTypeOne(
            comment.feed?.userId ?: 0,
            reply
        )
        // A missing feed id, feed owner, comment id or comment author is sent as 0 and the request
        // still goes out; for example, a comment with no feed is sent with feed id 0.
        subscribe(
            ApiClient.getInstance().replyComment(
                comment.feed?.id ?: 0,
                reply,
                comment.feed?.userId ?: 0,
                comment.id ?: 0,
                comment.user?.id ?: 0
            ), null, ReplySentCallback(view)
        )
    }
}
