/*
 * Binds BadgeInfo rows: label goes to the title, iconUrl to the info text, and sortOrder is set as
 * the image resource ID.
 */
package adapter

import android.widget.ImageView
import app.chat.BadgeInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class VipAdapter : BaseListAdapter<BadgeInfo>(R.layout.item_vip_feature) {
    override fun convert(holder: BaseViewHolder, item: BadgeInfo) {
        holder.setText(R.id.tv_title, item.label)
        holder.setText(R.id.tv_info, item.iconUrl)
        holder.getView<ImageView>(R.id.iv_res).setImageResource(item.sortOrder)
    }
}
