// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (BaseDelegateMultiAdapter, its members under their obfuscated names)
package u3

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class a_2<T, VH : BaseViewHolder>(mask: Int) : BaseDelegateMultiAdapter<T, VH>(null) {
    var i: v3.a_2<T>? = null
        set(value) {
            field = value
            if (value != null) setMultiTypeDelegate(value)
        }

    abstract fun b(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = b(holder, item)

    fun o(list: Collection<T>?) = setList(list)
}
