/*
 * List adapter base on BaseViewHolder; items exposes the live data list, and setData and setItems
 * both replace it through setList.
 */
package adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAdapter<T>(layoutId: Int) : ui.adapter.BaseListAdapter<T, BaseViewHolder>(layoutId) {
    val items: MutableList<T>
        get() = data

    fun setData(list: Collection<T>?) = setList(list)

    fun setItems(list: Collection<T>?) = setList(list)
}
