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

    var pageIndex = 0

    fun setOnLoadMoreListener(listener: (LoadMoreUtils) -> Unit) = module.setOnLoadMoreListener {
        pageIndex++
        listener(this)
    }

    fun loadMoreComplete() = module.loadMoreComplete()

    fun showEmpty() = module.loadMoreEnd()

    companion object {
        @JvmStatic
        fun loadMoreEnd(module: BaseLoadMoreModule) = module.loadMoreEnd()

        @JvmStatic
        fun loadEnd(module: BaseLoadMoreModule) = module.loadMoreEnd()

        // area C
        @JvmStatic
        fun showEmpty(module: BaseLoadMoreModule) = module.loadMoreEnd()
    }
}
