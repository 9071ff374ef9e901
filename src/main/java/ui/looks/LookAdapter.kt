/*
 * Binds each LookRecord into an item_my_look row. The avatar, nickname and sex widgets all take
 * the record's lookUser. The text fields show that user's constellation, the visit count and the
 * last look time as relative time.
 */
package ui.looks

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.SexView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.formatRelativeTime
import app.model.LookRecord
import converter.ItemConverter
import ui.adapter.BaseListAdapter

class LookAdapter : BaseListAdapter<LookRecord, BaseViewHolder>(R.layout.item_my_look), ItemConverter {

    override fun convert(holder: BaseViewHolder, item: LookRecord) {
        AvatarView.setUserDefault(holder.getView(R.id.av_avatar), item.lookUser)
        NickText.refreshNick(holder.getView(R.id.tv_nick), item.lookUser)
        holder.getView<SexView>(R.id.sv_sex).bindUser(item.lookUser)

        holder.setText(R.id.tv_info, "${item.lookUser.constellation}")
        // For example, num 3 gives "共 3 次".
        holder.setText(R.id.tv_times, "共 ${item.num} 次")
        // When lastLookTime is null, null is passed to setText.
        holder.setText(R.id.tv_time, item.lastLookTime?.formatRelativeTime())
    }
}
