// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (BaseLoadMoreView, its members under their obfuscated names)
package androidx.datastore.preferences.protobuf

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class o_2 : BaseLoadMoreView() {
    abstract fun h(parent: ViewGroup): View
    abstract fun e(holder: BaseViewHolder): View
    abstract fun b(holder: BaseViewHolder): View
    abstract fun c(holder: BaseViewHolder): View
    abstract fun d(holder: BaseViewHolder): View

    override fun getRootView(parent: ViewGroup): View = h(parent)
    override fun getLoadingView(holder: BaseViewHolder): View = e(holder)
    override fun getLoadComplete(holder: BaseViewHolder): View = b(holder)
    override fun getLoadEndView(holder: BaseViewHolder): View = c(holder)
    override fun getLoadFailView(holder: BaseViewHolder): View = d(holder)
}
