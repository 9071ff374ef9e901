// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (BaseQuickAdapter, its members under their obfuscated names)
package u3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b_2<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    abstract fun b(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = b(holder, item)

    fun o(list: Collection<T>?) = setList(list)

    fun l(item: T) = remove(item)

    fun setData(list: Collection<T>?) = setList(list)

    val a: MutableList<T> get() = data

    fun d() = context

    var list: MutableList<T>
        get() = data
        set(value) = setNewInstance(value)
}
