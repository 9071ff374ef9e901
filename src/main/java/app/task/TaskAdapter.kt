/*
 * Binds PromoCard rows into item_user_task: icon, title, info and a finish marker picked from
 * status, then forwards row taps to the optional itemClickListener, which its owner sets.
 */
package app.task

import android.widget.ImageView
import androidx.appcompat.widget.l_2
import app.common.setOnClickHandler
import app.model.PromoCard
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import ui.adapter.BaseListAdapter

class TaskAdapter : BaseListAdapter<Any?, BaseViewHolder>(R.layout.item_user_task) {

    var itemClickListener: ((PromoCard) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items are typed Any?, so any element that is not a PromoCard fails this cast with
        // ClassCastException.
        item as PromoCard
        AppUtils.loadAvatar(holder.getView(R.id.iv_icon), item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_info, item.info)
        l_2.q(holder.getView<ImageView>(R.id.iv_finish), if (item.status == 1) R.drawable.ic_select_red else R.drawable.ic_select_gary)
        holder.itemView.setOnClickHandler {
            itemClickListener?.invoke(item)
        }
    }

}
