/*
 * Sends typed content as a reply in a feed thread and records a statistic first. On success,
 * ReplySuccessHandler posts the event and shows the toast.
 */
package app.chat.action

import api.ApiClient
import app.common.subscribe
import app.model.Feed
import app.model.FeedComment

class ReplyCommentHandler(
    private val parentComment: Feed?,
    private val reply: FeedComment
) : Function1<String, Unit> {

    override fun invoke(content: String) {
        // A null parent or missing ids become 0L instead of stopping the request.
        val userId = parentComment?.userId ?: 0L
        PushStatistics.recordTypeOne(userId, content)
        val api = ApiClient.getInstance()
        val feedId: Long = parentComment?.id ?: 0L
        val receiveUid: Long = parentComment?.user?.id ?: 0L
        val refUserId: Long = reply.id ?: 0L
        val receiveUid2: Long = reply.user?.id ?: 0L
        // The error handler is null, so failures get no handling from this class.
        subscribe(api.replyComment(feedId, content, receiveUid, refUserId, receiveUid2), null, ReplySuccessHandler)
    }
}
