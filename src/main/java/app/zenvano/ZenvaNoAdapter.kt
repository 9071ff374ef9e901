/*
 * Shows LookRecord rows in a list that supports load-more. Each row shows a record's lookUser, its
 * count and its last time. Rows differ by UserCache.isVip(): VIP users get the default avatar and
 * quoted info. Other users get a padded nick, a visible nick icon and a row tap that opens the VIP
 * popup. Every item must be a LookRecord, because convert casts it.
 */
package app.zenvano

import adapter.BaseListAdapter
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.SexView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.dp2px
import app.common.formatRelativeTime
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.LookRecord
import app.prefs.UserCache
import app.util.showCenterPopup
import ui.widget.EmptyActionView

class ZenvaNoAdapter : BaseListAdapter<Any>(R.layout.item_look_me), com.chad.library.adapter.base.module.LoadMoreModule {
    override fun refreshEmptyView() {
        // Installs the empty view.
        setEmptyView(EmptyActionView(context).apply { showCompletionHint() })
    }

    /**
     * Computed once, on first use inside convert, when context is available; it holds 10 dp in
     * pixels.
     */
    private val horizontalPadding = lazy { dp2px(10, context) }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a LookRecord throws ClassCastException here.
        val lookRecord = item as LookRecord
        if (UserCache.isVip()) {
            holder.getView<AvatarView>(R.id.av_avatar).setUserDefault(lookRecord.lookUser)
            holder.getView<NickText>(R.id.tv_nick).refreshNick(lookRecord.lookUser)
            holder.getView<SexView>(R.id.sv_sex).bindUser(lookRecord.lookUser, false)
            // Shows the first advantage or, if there is none, the constellation, wrapped in ‘ ’
            // quotes.
            holder.setText(R.id.tv_info, "‘" + (lookRecord.lookUser.getAdvantageList().firstOrNull() ?: lookRecord.lookUser.constellation) + "’")
            holder.setText(R.id.tv_times, "共 " + lookRecord.num + " 次")
            // A null lastLookTime sets null text, which leaves the time empty.
            holder.setText(R.id.tv_time, lookRecord.lastLookTime?.let { formatRelativeTime(it) })
        } else {
            holder.getView<AvatarView>(R.id.av_avatar).setUser(lookRecord.lookUser, true, null)
            holder.getView<NickText>(R.id.tv_nick).apply {
                // Pads the nick by 10 dp on the left and the right.
                setPadding(horizontalPadding.value, 0, horizontalPadding.value, 0)
                refreshNick(lookRecord.lookUser)
                holder.getView<View>(R.id.iv_nick).setVisible()
            }
            holder.getView<SexView>(R.id.sv_sex).bindUser(lookRecord.lookUser, false)
            // Same text as in the VIP branch, but without the quotes.
            holder.setText(R.id.tv_info, "${lookRecord.lookUser.getAdvantageList().firstOrNull() ?: lookRecord.lookUser.constellation}")
            holder.setText(R.id.tv_times, "共 " + lookRecord.num + " 次")
            holder.setText(R.id.tv_time, lookRecord.lastLookTime?.let { formatRelativeTime(it) })
            // Tapping any non-VIP row opens a VipDialog with index 4.
            holder.itemView.setOnClickHandler { context.showCenterPopup(VipDialog(context, 4), true) }
        }
    }

}
