/*
 * Binds each flop record into an item_flop_user row of a list that supports load-more. A row shows
 * the flopped user's nick and avatar and the record's creation time formatted as MM-dd HH:mm. A
 * missing user or time shows empty text, and a missing user or avatar passes null to loadAvatar.
 */
package app.flop

import android.widget.ImageView
import app.common.formatTimestamp
import app.model.FlopRecord
import app.util.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class FlopUserAdapter : BaseQuickAdapter<FlopRecord, BaseViewHolder>(R.layout.item_flop_user), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FlopRecord) {
        holder.setText(R.id.tv_nick, item.flopUser?.nick ?: "")
        holder.setText(R.id.tv_time, item.createTime?.let { it.formatTimestamp("MM-dd HH:mm") } ?: "")
        holder.getView<ImageView>(R.id.iv_avatar).loadAvatar(item.flopUser?.avatar)
    }
}
