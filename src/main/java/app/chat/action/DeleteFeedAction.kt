/*
 * Asks the API to delete one feed and passes FeedEventLambda as the handler that posts a
 * FeedIdEvent for it.
 */
package app.chat.action

import api.ApiClient
import app.common.subscribeAndHandle
import app.model.Feed

class DeleteFeedAction(private val feed: Feed) : () -> Unit {
    override fun invoke() {
        val request = ApiClient.getInstance().deleteFeed(feed.id)
        subscribeAndHandle(request, null, FeedEventLambda(feed))
    }
}
