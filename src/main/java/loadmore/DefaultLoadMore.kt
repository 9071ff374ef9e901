/*
 * A single shared BRVAH SimpleLoadMoreView instance that lists can use as their load-more view.
 */
package loadmore

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

val DefaultLoadMore = SimpleLoadMoreView()
