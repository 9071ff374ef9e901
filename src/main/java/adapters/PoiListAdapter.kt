/*
 * Lists map POI search results by title and snippet, with load-more paging; a row tap passes its
 * PoiItem to onItemSelected.
 */
package adapters

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class PoiListAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_list), LoadMoreModule {

    /**
     * While this is null, row taps are ignored.
     */
    var onItemSelected: ((PoiItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_address, item.snippet)
        holder.itemView.setOnClickListener { onItemSelected?.invoke(item) }
    }

    /**
     * Replaces every row through setList instead of appending.
     */
    fun setData(list: List<PoiItem>?) = setList(list)
}
