/*
 * Lets the loader hand each loaded page of feeds back to its view.
 */
package app.feed

import app.base.BaseView
import app.model.Feed

interface FeedListView : BaseView {
    fun onFeedsLoaded(feeds: List<Feed>)
}
