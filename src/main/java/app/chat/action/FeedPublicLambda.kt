package app.chat.action

import app.event.FeedVisibilityEvent
import app.model.Feed

class FeedPublicLambda(private val feed: Feed) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // Visibility 0 matches the value FeedActionMenu sends for this option.
        pj.c_2.b().e(FeedVisibilityEvent(feed.id, 0))
    }
}
