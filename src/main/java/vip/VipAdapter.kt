/*
 * Binds each MemberProduct into an item_vip row and keeps one row highlighted as the chosen plan.
 * convert fills the tip, name, two prices and average text. It then paints the row with the
 * selected or unselected drawables and colors, depending on whether its layout position equals
 * selectedPosition. A tap on another row moves selectedPosition and redraws every row.
 */
package vip

import android.view.View
import android.widget.TextView
import app.model.MemberProduct
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import ui.adapter.BaseListAdapter
import androidx.appcompat.widget.l_2
import app.common.setOnClickHandler
import app.common.setTextColorRes

class VipAdapter : BaseListAdapter<MemberProduct, BaseViewHolder>(R.layout.item_vip) {
    /**
     * Compared against holder.layoutPosition and starts at 1. If positions start at 0, a list with
     * only one row shows nothing highlighted until it is tapped.
     */
    var selectedPosition = 1
    private val selectedColor = R.color.vip
    private val unselectedColor = R.color.color_DDDDDD

    override fun convert(holder: BaseViewHolder, item: MemberProduct) {
        holder.setText(R.id.tv_tip, item.typeTip)
        holder.setText(R.id.tv_name, item.name)
        // stripTrailingZeros followed by toPlainString drops zero decimals without scientific
        // notation. For example, 29.90 shows as ¥29.9 and 30.00 as ¥30 rather than 3E+1.
        holder.setText(
            R.id.tv_sign,
            "\uffe5${item.price.stripTrailingZeros().toPlainString()}"
        )
        holder.setText(
            R.id.tv_price,
            "\uffe5${item.priceRuler.stripTrailingZeros().toPlainString()}"
        )
        holder.setText(R.id.tv_average, item.priceAverageTip)
        if (holder.layoutPosition == selectedPosition) {
            l_2.p(R.drawable.ui_vip_select, holder.getView<View>(R.id.vi_back))
            l_2.p(R.drawable.ui_vip_tip_select, holder.getView<TextView>(R.id.tv_tip))
            holder.getView<TextView>(R.id.tv_name).setTextColorRes(selectedColor)
            holder.getView<TextView>(R.id.tv_average).setTextColorRes(selectedColor)
            holder.getView<TextView>(R.id.tv_price).setTextColorRes(selectedColor)
            holder.getView<TextView>(R.id.tv_sign).setTextColorRes(selectedColor)
        } else {
            l_2.p(R.drawable.ui_vip_unselect, holder.getView<View>(R.id.vi_back))
            l_2.p(R.drawable.ui_vip_tip_unselect, holder.getView<TextView>(R.id.tv_tip))
            holder.getView<TextView>(R.id.tv_name).setTextColorRes(unselectedColor)
            // When unselected, the average text takes its own lighter color instead of
            // unselectedColor.
            holder.getView<TextView>(R.id.tv_average).setTextColorRes(R.color.color_AAAAAA)
            holder.getView<TextView>(R.id.tv_sign).setTextColorRes(unselectedColor)
            holder.getView<TextView>(R.id.tv_price).setTextColorRes(unselectedColor)

        }
        // The handler is set again on every bind and reads layoutPosition at click time. Tapping
        // the highlighted row does nothing. Any other row takes the highlight, and
        // notifyDataSetChanged rebinds all rows so the old one repaints as unselected.
        holder.itemView.setOnClickHandler {
            if (holder.layoutPosition != selectedPosition) {
                selectedPosition = holder.layoutPosition
                notifyDataSetChanged()
            }
        }
    }
}
