/*
 * List adapter for UpTip items: convert hands each row to UpTipRenderer, which writes the item's
 * tip text into the tv_info view of the item_up_tip layout.
 */
package bottle

import android.widget.TextView
import app.model.UpTip
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.DriftHourNumDialog

class UpTipRenderer(private val dialog: DriftHourNumDialog) : (BaseViewHolder, UpTip) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: UpTip) {
        holder.getView<TextView>(R.id.tv_info).text = item.tip
    }
}

class UpTipAdapter(private val renderer: UpTipRenderer) : adapter.BaseListAdapter<UpTip>(R.layout.item_up_tip) {
    override fun convert(holder: BaseViewHolder, item: UpTip) = renderer(holder, item)
}
