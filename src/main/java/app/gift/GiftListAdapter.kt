/*
 * Binds each gift record to one grid row: the record user's avatar and nickname, the count as "×
 * n", the gift image and the relative create time. A null create time passes null as the time
 * text. The adapter implements LoadMoreModule so its fragment can page in more records.
 */
package app.gift

import android.widget.ImageView
import app.common.formatRelativeTime
import app.model.GiftRecord2
import app.util.loadNetImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText

class GiftListAdapter : BaseQuickAdapter<GiftRecord2, BaseViewHolder>(R.layout.item_gift_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftRecord2) {
        holder.getView<AvatarView>(R.id.av_avatar).setUser(item.user)
        holder.let { NickText.refreshNick(it.getView(R.id.nt_nick), item.user, false, 0) }
        holder.setText(R.id.tv_num, "× ${item.num}")
        holder.getView<ImageView>(R.id.iv_gift).loadNetImage(item.gift?.imageUrl)
        holder.setText(R.id.tv_time, item.createTime?.let { formatRelativeTime(it) })
    }
}
