/*
 * Hands a loaded feed list to the loader's view, and skips delivery when no view is attached.
 */
package app.feed

class NearbyFeedCallback(private val loader: FeedLoader) : (List<app.model.Feed>) -> Unit {
    override fun invoke(responseData: List<app.model.Feed>) {
        loader.view?.onFeedsLoaded(responseData)
    }
}
