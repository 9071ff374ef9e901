/*
 * Sends the text entered in the comment dialog. It records the text through PushStatistics, then
 * posts it via ApiClient. On success, CommentCountIncrement bumps the feed's comment count and
 * refreshes its row.
 */
package app.feed

import api.ApiClient
import app.chat.action.PushStatistics
import app.common.subscribeWithCallback
import app.model.Feed
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentSubmit(
    private val adapter: FeedAdapter,
    private val item: Feed,
    private val holder: BaseViewHolder,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        PushStatistics.recordTypeOne(item.user.id, it)
        ApiClient.getInstance()
            .comment(item.id, it, item.user.id)
            .subscribeWithCallback(null, onSuccess = CommentCountIncrement(adapter, item))
    }
}
