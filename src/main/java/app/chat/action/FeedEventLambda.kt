package app.chat.action

import app.event.FeedIdEvent
import app.model.Feed

class FeedEventLambda(private val feed: Feed) : (Any?) -> Unit {
    /**
     * Ignores the response and posts a FeedIdEvent carrying this feed's id.
     */
    override fun invoke(v: Any?) {
        pj.c_2.b().e(FeedIdEvent(feed.id))
    }
}
