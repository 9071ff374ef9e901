package loadmore

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** The paging calls of a list on its BRVAH load-more module. */
class LoadMoreUtils(private val module: BaseLoadMoreModule) {

    var loadMoreView: BaseLoadMoreView
        get() = module.loadMoreView
        set(value) {
            module.loadMoreView = value
        }

    fun setListener(listener: () -> Unit) = module.setOnLoadMoreListener { listener() }

    fun showLoadMore() = module.loadMoreComplete()

    fun showNoMore() = module.loadMoreEnd()

    /** The page a load-more asks for, 1 for the first one (the list's own load is page 0). */
    class Page {
        var pageIndex = 0
    }

    // The page is kept apart from this class, so a list's own pageIndex is not shadowed inside
    // loadMoreUtils.apply { }.
    fun setOnLoadMoreListener(listener: (Page) -> Unit): Unit = Page().let { page ->
        module.setOnLoadMoreListener {
            page.pageIndex++
            listener(page)
        }
    }

    fun loadMoreComplete() = module.loadMoreComplete()

    fun showEmpty() = module.loadMoreEnd()

    companion object {
        @JvmStatic
        fun loadMoreEnd(module: BaseLoadMoreModule) = module.loadMoreEnd()

        @JvmStatic
        fun loadEnd(module: BaseLoadMoreModule) = module.loadMoreEnd()

        @JvmStatic
        fun showEmpty(module: BaseLoadMoreModule) = module.loadMoreEnd()
    }
}
