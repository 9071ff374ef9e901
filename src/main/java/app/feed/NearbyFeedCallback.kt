package app.feed

class NearbyFeedCallback(private val loader: FeedLoader) : (MutableList<*>) -> Unit {
    override fun invoke(responseData: MutableList<*>) {
        // Skipped when no view is attached; the page's items are passed on unchanged.
        loader.getView()?.onFeedsLoaded(responseData)
    }
}
