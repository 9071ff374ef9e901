/*
 * Turns a thumb tap into action 2 when the feed is already thumbed and 1 otherwise, and sends it
 * to the adapter's listener.
 */
package app.feed

import android.view.View
import app.model.Feed

class ThumbClick(
    private val item: Feed,
    private val adapter: FeedAdapter,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val listener = adapter.actionListener
        if (item.thumbed()) listener?.onFeedAction(2, item, null)
        else listener?.onFeedAction(1, item, null)
    }
}
