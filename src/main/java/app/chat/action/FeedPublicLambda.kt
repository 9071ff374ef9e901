/*
 * Ignores its argument and posts a FeedVisibilityEvent with the feed's id and visibility 0 on the
 * default EventBus.
 */
package app.chat.action

import app.event.FeedVisibilityEvent
import app.model.Feed
import org.greenrobot.eventbus.EventBus

class FeedPublicLambda(private val feed: Feed) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        EventBus.getDefault().post(FeedVisibilityEvent(feed.id, 0))
    }
}
