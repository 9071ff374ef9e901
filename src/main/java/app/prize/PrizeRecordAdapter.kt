/*
 * Binds each PrizeRecord into an item_prize_record row: the prize name, wrapped in quote marks,
 * goes in tv_info, and the creation time, as relative time, goes in tv_time.
 */
package app.prize

import app.common.formatRelativeTime
import app.model.PrizeRecord
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import adapter.BaseListAdapter

class PrizeRecordAdapter : BaseListAdapter<PrizeRecord>(R.layout.item_prize_record) {

    override fun convert(holder: BaseViewHolder, item: PrizeRecord) {
        holder.setText(R.id.tv_info, "‘${item.prizeName}' ")
        holder.setText(R.id.tv_time, item.createTime?.formatRelativeTime())
    }
}
