/*
 * Binds each notice row's status label, status dot, time, type name and content.
 */
package app.play

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.formatRelativeTime
import app.model.Notice
import app.common.setTextColorRes
import ui.adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

/**
 * 列表 adapter：
 *  - status = -1 -> "已过期"，文字和圆点用 text_light 色；
 *  - 其余一律"生效中"，文字用 accent 色，圆点去掉着色。
 */
internal class PlaySelfAdapter : BaseListAdapter<Notice, BaseViewHolder>(R.layout.item_play_self) {
    override fun convert(holder: BaseViewHolder, item: Notice) {
        // Only status -1 counts as expired; a null status or any other value falls through to the
        // active branch.
        if (item.status != null && item.status == -1) {
            holder.getView<TextView>(R.id.tv_status).apply {
                text = "已过期"
                setTextColorRes(R.color.text_light)
            }
            // The tint is set here and cleared in the other branch because rows are reused, so a
            // value left from an earlier item would otherwise carry over.
            holder.getView<View>(R.id.v_circle).backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.text_light)
        } else {
            holder.getView<TextView>(R.id.tv_status).apply {
                text = "生效中"
                setTextColorRes(R.color.accent)
            }
            // Removing the tint lets the dot show its own background instead of the expired color.
            holder.getView<View>(R.id.v_circle).backgroundTintList = null
        }
        holder.setText(R.id.tv_time, formatRelativeTime(item.createTime))
        // A null type passes null, so the type text is not set from the item.
        holder.setText(R.id.tv_type, item.type?.name)
        holder.setText(R.id.tv_content, item.content)
    }
}
