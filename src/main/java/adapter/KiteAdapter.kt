/*
 * Lists LocationInfo2 entries by the user's nick and the describe text, and forwards a row tap to
 * onKiteClick.
 */
package adapter

import android.widget.TextView
import app.model.LocationInfo2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class KiteAdapter : BaseQuickAdapter<LocationInfo2, BaseViewHolder>(R.layout.item_kite, null) {
    /**
     * Set by the host screen; while it is null, row taps do nothing.
     */
    var onKiteClick: ((LocationInfo2) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LocationInfo2) {
        holder.getView<TextView>(R.id.tv_kite_nick).text = item.user.nick
        holder.getView<TextView>(R.id.tv_kite_describe).text = item.describe
        // The listener is set on every bind, so a recycled row always reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onKiteClick?.invoke(item) }
    }
}
