/*
 * Adapter base with an optional MultiTypeDelegate. When one is set, it picks each row's view type,
 * and its layoutIds map supplies the layout for that type. Otherwise the single layoutId given to
 * the constructor is used. The class also implements LoadMoreModule and wraps common data calls.
 */
package listadapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import itemtype.MultiTypeDelegate
import loadmore.LoadMoreUtils

abstract class BaseListAdapter<T>(layoutId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, null), LoadMoreModule {

    var multiTypeDelegate: MultiTypeDelegate<T>? = null

    override fun getDefItemViewType(position: Int): Int =
        multiTypeDelegate?.getItemType(position, data) ?: super.getDefItemViewType(position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A type with no mapping, or no delegate at all, gives 0 and falls back to the base
        // layout.
        val layoutId = multiTypeDelegate?.layoutIds?.get(viewType, 0) ?: 0
        return if (layoutId != 0) createBaseViewHolder(parent, layoutId) else super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Builds a new LoadMoreUtils on each call, always over the same loadMoreModule.
     */
    fun loadMoreUtils(): LoadMoreUtils = LoadMoreUtils(loadMoreModule)

    /** Through setNewData, which FeedAdapter overrides to rebuild its empty view. */
    fun setFeeds(list: Collection<T>?) = setNewData(list?.toMutableList())

    fun addItems(list: Collection<T>) = addData(list)

    fun removeFeed(item: T) = remove(item)

    fun getItemView(position: Int, viewId: Int): View? = getViewByPosition(position, viewId)
}
