// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (BaseQuickAdapter under the obfuscated member names the code uses)
package u3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b_2<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>? = null) : BaseQuickAdapter<T, VH>(layoutResId, data) {
    abstract fun b(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = b(holder, item)

    fun o(list: Collection<T>?) = setList(list)
}
