/*
 * Reports action code 4 for this feed to the adapter's listener when the more button is tapped.
 */
package app.feed

import android.view.View
import app.model.Feed

class MoreClick(
    private val item: Feed,
    private val adapter: FeedAdapter,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        adapter.actionListener?.onFeedAction(4, item, null)
    }
}
