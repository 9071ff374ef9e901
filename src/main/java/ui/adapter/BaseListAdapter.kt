/*
 * Wraps QuickAdapter so that every addData or setNewData call also reinflates the empty-state
 * layout and installs it as the adapter's empty view. It also adds aliases for replacing,
 * appending and reading the backing data list. addItems goes through the overridden addData, so it
 * refreshes the empty view as well.
 */
package ui.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import quickadapter.QuickAdapter

abstract class BaseListAdapter<T, VH : BaseViewHolder>(layoutId: Int) : QuickAdapter<T, VH>(layoutId, null) {

    final override fun addData(newData: Collection<T>) {
        super.addData(newData)
        refreshEmptyView()
    }

    final override fun setNewData(list: MutableList<T>?) {
        super.setNewData(list)
        refreshEmptyView()
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Does nothing until the adapter is attached to a RecyclerView, because the layout is inflated
     * with that view's context and uses it as the parent for layout params. A new view is inflated
     * on every call.
     */
    open fun refreshEmptyView() {
        val recyclerView = this.recyclerViewOrNull ?: return
        val view = LayoutInflater.from(recyclerView.context).inflate(R.layout.view_list_empty, recyclerView, false)
        setEmptyView(view)
    }

    fun replaceAll(list: Collection<T>) = setList(list)

    fun addItems(list: Collection<T>) = addData(list)

    @JvmName("getItemList")
    fun getItems(): MutableList<T> = data

    val list: MutableList<T> get() = data
}
