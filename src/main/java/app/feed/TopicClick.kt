/*
 * Reports action code 6 for the feed to the listener when its topic view is tapped.
 */
package app.feed

import android.view.View
import app.model.Feed

class TopicClick(
    private val item: Feed,
    private val adapter: FeedAdapter,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        adapter.actionListener?.onFeedAction(6, item, null)
    }
}
