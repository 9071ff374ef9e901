/*
 * Binds each fan record to a grid cell and gates its content on the VIP status read from
 * UserCache. VIP users see the avatar, the nickname and the sex, age and constellation line, and
 * can open chat or the profile. Other users get a blurred avatar and emptied text over placeholder
 * backgrounds, and any tap opens VipDialog instead.
 */
package app.fans

import ui.adapter.BaseListAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.l_2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import app.common.setOnClickHandler
import app.model.WatchRecord
import app.prefs.UserCache
import app.util.loadAvatar
import app.util.showCenterPopup
import ui.widget.EmptyActionView

class FansAdapter : BaseListAdapter<Any, BaseViewHolder>(R.layout.item_user_fans), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: Any) {
        val entity = item as WatchRecord
        // The status is read once per bind, and the click lambdas below capture it. A row
        // therefore keeps the status from its last bind until the adapter redraws it.
        val isVip = UserCache.isVip()

        //聊天
        holder.getView<View>(R.id.iv_chat).setOnClickHandler {
            if (isVip) {
                entity.user?.let { ChatActivity.start(context, it) }
            } else {
                context.showCenterPopup(VipDialog(context, 5), true)
            }
        }

        //用户主页
        holder.itemView.setOnClickHandler {
            if (isVip) {
                entity.user?.let { PersonActivity.open(context, it) }
            } else {
                context.showCenterPopup(VipDialog(context, 5), true)
            }
        }

        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        if (isVip) {
            ivHead.loadAvatar(entity.user?.avatar)
        } else {
            ivHead.loadAvatar(entity.user?.avatar, blurred = true)
        }

        val tvNick = holder.getView<NickText>(R.id.tv_nick)
        if (isVip) {
            l_2.p(0, tvNick)
            NickText.refreshNick(tvNick, entity.user, false, 0)
        } else {
            // A recycled cell may still hold a name bound on the VIP path, so this branch clears
            // the text as well as swapping the background.
            l_2.p(R.drawable.ui_dialog_back, tvNick)
            (tvNick.binding.second as TextView).text = ""
        }

        val tvInfo = holder.getView<TextView>(R.id.tv_info)
        if (isVip) {
            l_2.p(0, tvInfo)
            tvInfo.text = "${entity.user?.sex} ${entity.user?.age}岁 ${entity.user?.constellation}"
        } else {
            l_2.p(R.drawable.ui_white_alpha, tvInfo)
            tvInfo.text = ""
        }

    }

    /**
     * This empty-state view is shown when the list has no rows, and it is set up to show the
     * completion hint.
     */
    override fun refreshEmptyView() {
        setEmptyView(EmptyActionView(context).apply {
                showCompletionHint()
        })
    }

}
