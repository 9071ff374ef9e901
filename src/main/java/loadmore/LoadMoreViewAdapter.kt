/*
 * Load-more footer for BRVAH adapters, with a layout chosen by the type passed in. getRootView
 * inflates the layout, and the four getters return the loading, complete, end and fail views that
 * BaseLoadMoreView switches between.
 */
package loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

/**
 * 适配器加载更多
 */
class LoadMoreViewAdapter(private val type: Int) : BaseLoadMoreView() {
    /**
     * Only type 0 gets brvah_quick_view_load_more; every other value, such as 1 or -1, gets
     * view_load_more_new.
     */
    override fun getRootView(parent: ViewGroup): View {
        return when (type) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.view_load_more_new, parent, false)
        }
    }

     /**
      * Both branches here and below look up the same ids, so each layout inflated in getRootView
      * must define all four load_more_* views.
      */
     override fun getLoadingView(holder: BaseViewHolder): View {
         return when (type) {
             0 -> holder.getView(R.id.load_more_loading_view)
             else -> holder.getView(R.id.load_more_loading_view)
         }
     }

     override fun getLoadComplete(holder: BaseViewHolder): View {
         return when (type) {
             0 -> holder.getView(R.id.load_more_load_complete_view)
             else -> holder.getView(R.id.load_more_load_complete_view)
         }
     }

    /**
     * BaseLoadMoreView shows one of these views at a time, according to the load-more state; for
     * example, loadMoreEnd brings up the end view.
     */
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return when (type) {
            0 -> holder.getView(R.id.load_more_load_end_view)
            else -> holder.getView(R.id.load_more_load_end_view)
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return when (type) {
            0 -> holder.getView(R.id.load_more_load_fail_view)
            else -> holder.getView(R.id.load_more_load_fail_view)
        }
    }

}
