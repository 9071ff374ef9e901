/*
 * Chooses one of six feed requests by an integer type code and subscribes it with a type-specific
 * callback built around this loader. Each request takes the page number.
 */
package app.feed

import api.ApiClient
import app.base.BasePresenter
import app.common.subscribe

class FeedLoader : BasePresenter<FeedListView>() {

    fun loadFeed(type: Int, timestamp: Long, page: Int) {
        // Codes outside 0..5 match no branch, so nothing is requested. The timestamp is passed
        // only for codes 2 and 3.
        when(type) {
            0 -> subscribe(ApiClient.getInstance().feedList(page), null, sureCallback = FirstFeedsCallback(this))
            1 -> subscribe(ApiClient.getInstance().feedWatchedList(page), null, sureCallback = SecondFeedsCallback(this))
            2 -> subscribe(
                ApiClient.getInstance().feedTopicHotList(page, timestamp),
                null,
                sureCallback = ThirdFeedsCallback(this)
            )
            3 -> subscribe(
                ApiClient.getInstance().feedTopicNewList(page, timestamp),
                null,
                sureCallback = FourthFeedsCallback(this)
            )
            4 -> subscribe(ApiClient.getInstance().nearbyFeed(page), null, sureCallback = NearbyFeedCallback(this))
            5 -> subscribe(ApiClient.getInstance().feedYoungList(page), null, sureCallback = FifthFeedsCallback(this))
        }
    }
}
