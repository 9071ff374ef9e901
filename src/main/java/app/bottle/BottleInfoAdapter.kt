/*
 * Binds list rows by kind: kind 0 shows a CoinItem as a tag, and any other kind casts the item to
 * ReportRecord and shows its report count.
 */
package app.bottle

import android.widget.TextView
import app.model.CoinItem
import app.model.ReportRecord
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import adapter.BaseListAdapter

class BottleInfoAdapter(private val kind: Int) : BaseListAdapter<Any>(
    if (kind == 1) R.layout.item_report_handle else R.layout.item_bottle_info_tag
) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        when {
            kind != 0 -> {
                val n = item as ReportRecord
                holder.setText(R.id.tv_content, "举报次数${n.reportNums}")
            }
            else -> {
                val n = item as CoinItem
                val tagView = holder.getView<TextView>(R.id.tv_info)
                tagView.text = n.name
                // A null id counts as 0, so the tag gets ui_drift_screen; only ids above 0 get
                // ui_drift_tag_back.
                val tagId = n.id ?: 0
                tagView.setBackgroundResource(if (tagId > 0) R.drawable.ui_drift_tag_back else R.drawable.ui_drift_screen)
            }
        }
    }
}
