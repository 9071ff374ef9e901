/*
 * Binds PromoCard rows into item_user_task_type1, showing an optional second info line and an
 * action button labelled from buttonStr, whose throttled taps go to actionClickListener.
 */
package app.task

import android.widget.TextView
import app.common.setHidden
import app.common.setThrottledClick
import app.common.setVisible
import app.model.PromoCard
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import ui.adapter.BaseListAdapter

class TaskTypeOneAdapter : BaseListAdapter<Any?, BaseViewHolder>(R.layout.item_user_task_type1) {

    var actionClickListener: ((PromoCard) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any?) {
        item as PromoCard
        AppUtils.loadAvatar(holder.getView(R.id.iv_icon), item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_info, item.info)
        holder.getView<TextView>(R.id.tv_info1).apply {
            // A null or empty info1 hides the line; because views are recycled, the other branch
            // also sets the text and makes the line visible again.
            if (item.info1.isNullOrEmpty()) setHidden(false) else {
                text = item.info1
                setVisible()
            }
        }
        holder.getView<TextView>(R.id.tv_status).apply {
            text = item.buttonStr
            setThrottledClick {
                actionClickListener?.invoke(item)
            }
        }
    }

}
