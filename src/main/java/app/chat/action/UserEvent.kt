/*
 * Report-menu choice for a feed comment: reports it with the chosen reason, taking userId, else
 * user.id, else 0, and toasts on success.
 */
package app.chat.action

import android.content.Context
import api.ApiClient
import app.common.showToast
import app.common.subscribeFull
import app.model.FeedComment

class UserEvent(private val context: Context, private val comment: FeedComment) : (Int, String) -> Unit {
    override fun invoke(position: Int, reason: String) {
        ApiClient.getInstance().reportFeedComment(comment.userId ?: comment.user?.id ?: 0L, comment.id ?: 0L, reason)
            .subscribeFull(null) { context.showToast("举报成功") }
    }
}
