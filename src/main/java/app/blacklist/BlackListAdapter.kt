/*
 * Paged block-list rows showing the blocked user's avatar and nick, with a remove button that
 * hands its record to onRemove.
 */
package app.blacklist

import android.widget.ImageView
import app.common.setOnClickHandler
import app.model.BlackRecord
import app.util.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class BlackListAdapter : BaseQuickAdapter<BlackRecord, BaseViewHolder>(R.layout.item_black_list), LoadMoreModule {

    /**
     * While null, remove taps do nothing; the adapter never removes the row by itself.
     */
    var onRemove: ((BlackRecord?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: BlackRecord) {
        holder.getView<ImageView>(R.id.iv_avatar).loadAvatar(item.blackUser?.avatar)
        // Records with anonymous == 1 show a fixed 匿名用户 label instead of the nick; other values
        // show the nick, which may be null.
        holder.setText(R.id.tv_nick, if (item.anonymous == 1) "匿名用户" else item.blackUser?.nick)
        holder.getView<android.view.View>(R.id.tv_remove).setOnClickHandler { onRemove?.invoke(item) }
    }
}
