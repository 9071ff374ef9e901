/*
 * Shows each badge as a row with its icon, loaded without circle cropping, and its title, name and
 * info text.
 */
package wealthgrade

import android.widget.ImageView
import app.model.BadgeInfo
import app.util.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class WealthAdapter : BaseQuickAdapter<BadgeInfo, BaseViewHolder>(R.layout.item_grade) {
    override fun convert(holder: BaseViewHolder, item: BadgeInfo) {
        // circle = false keeps the icon's own shape even though the avatar loader is used.
        holder.getView<ImageView>(R.id.iv_icon).loadAvatar(item.icon, circle = false)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_info, item.info)
    }
}
