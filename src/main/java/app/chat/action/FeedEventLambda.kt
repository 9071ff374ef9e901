/*
 * Ignores its argument and posts a FeedIdEvent with the feed's id on the default EventBus.
 */
package app.chat.action

import app.event.FeedIdEvent
import app.model.Feed
import org.greenrobot.eventbus.EventBus

class FeedEventLambda(private val feed: Feed) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        EventBus.getDefault().post(FeedIdEvent(feed.id))
    }
}
