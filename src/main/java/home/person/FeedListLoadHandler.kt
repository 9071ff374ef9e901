/*
 * Success callback that casts its payload to a Feed list and passes it to
 * FeedListFragment.onFeedsLoaded.
 */
package home.person

import app.model.Feed

class FeedListLoadHandler(val fragment: FeedListFragment) : (Any) -> Unit {
    override fun invoke(data: Any) {
        fragment.onFeedsLoaded(data as List<Feed>)
    }
}
