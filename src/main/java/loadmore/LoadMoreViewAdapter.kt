package loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.o_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

/**
 * 适配器加载更多
 */
class LoadMoreViewAdapter(private val type: Int) : o_2() {
    /**
     * type 0 inflates brvah_quick_view_load_more; every other value, negatives included, falls
     * through to view_load_more_new.
     */
    override fun h(parent: ViewGroup): View {
        return when (type) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.view_load_more_new, parent, false)
        }
    }

     /**
      * Both branches here and below look up the same ids, so each layout inflated in h must define
      * all four load_more_* views.
      */
     override fun e(holder: BaseViewHolder): View {
         return when (type) {
             0 -> holder.getView(R.id.load_more_loading_view)
             else -> holder.getView(R.id.load_more_loading_view)
         }
     }

     override fun b(holder: BaseViewHolder): View {
         return when (type) {
             0 -> holder.getView(R.id.load_more_load_complete_view)
             else -> holder.getView(R.id.load_more_load_complete_view)
         }
     }

    override fun c(holder: BaseViewHolder): View {
        return when (type) {
            0 -> holder.getView(R.id.load_more_load_end_view)
            else -> holder.getView(R.id.load_more_load_end_view)
        }
    }

    override fun d(holder: BaseViewHolder): View {
        return when (type) {
            0 -> holder.getView(R.id.load_more_load_fail_view)
            else -> holder.getView(R.id.load_more_load_fail_view)
        }
    }

}
