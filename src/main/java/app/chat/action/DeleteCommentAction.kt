/*
 * Deletes a feed comment on the server and, on success, posts a FeedCommentEvent with the feed and
 * comment IDs; a comment without an ID does nothing.
 */
package app.chat.action

import api.ApiClient
import app.common.subscribeFull
import app.event.FeedCommentEvent
import app.model.Feed
import app.model.FeedComment
import org.greenrobot.eventbus.EventBus

class DeleteCommentAction(private val feed: Feed, private val comment: FeedComment) : () -> Unit {
    override fun invoke() {
        val commentId = comment.id ?: return
        ApiClient.getInstance().deleteFeedComment(commentId).subscribeFull(null) {
            EventBus.getDefault().post(FeedCommentEvent(feed.id, commentId))
        }
    }
}
