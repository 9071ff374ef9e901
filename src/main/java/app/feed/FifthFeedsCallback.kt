/*
 * Passes loaded feeds to the loader's current view, or drops them when none is attached.
 */
package app.feed

import app.model.Feed

class FifthFeedsCallback(private val feedLoader: FeedLoader) : (List<Feed>) -> Unit {
    override fun invoke(p1: List<Feed>) {
        feedLoader.view?.onFeedsLoaded(p1)
    }

}
