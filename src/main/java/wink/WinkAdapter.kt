/*
 * Binds wink records into grid cells and hides the other user's details unless the viewer is VIP
 * or the record's each field is 1. On tap, an unlocked row opens a chat, and a locked row opens a
 * VIP dialog and loads its avatar with blurred = true. When showCancel is set, each row also gets
 * a cancel button. That button asks for confirmation, calls the cancel API and removes the row in
 * the request callback.
 */
package wink

import android.widget.ImageView
import android.widget.TextView
import api.ApiClient
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.showRemindDialog
import app.common.subscribeWithCallback
import app.model.UserRecord
import app.prefs.UserCache
import app.util.loadAvatar
import app.util.showCenterPopup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.ralvebex.base.model.RemindInfo
import ui.adapter.BaseListAdapter
import ui.widget.EmptyActionView

class WinkAdapter(
    val showCancel: Boolean
) : BaseListAdapter<Any, BaseViewHolder>(R.layout.item_user_wink), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so every item must be a UserRecord or this cast throws.
        val each = item as UserRecord

        if (UserCache.isVip() || each.each == 1) {
            holder.itemView.setOnClickHandler {
                each.user?.let { ChatActivity.launch(context, it) }
            }
            holder.getView<ImageView>(R.id.iv_head).loadAvatar(each.user?.avatar)
            holder.getView<NickText>(R.id.tv_nick).apply { setVisible(); refreshNick(each.user) }
            holder.getView<TextView>(R.id.tv_info).text =
                "${each.user?.sex} ${each.user?.age}岁 ${each.user?.constellation}"
        } else {
            // Both branches set the click handler, avatar and texts because recycled views would
            // otherwise keep a previous row's unlocked content.
            holder.itemView.setOnClickHandler {
                context.showCenterPopup(VipDialog(context, 9), true)
            }
            holder.getView<ImageView>(R.id.iv_head).loadAvatar(each.user?.avatar, blurred = true)
            val nickText = holder.getView<NickText>(R.id.tv_nick)
            nickText.setVisible()
            (nickText.binding.second as TextView).text = ""
            holder.getView<TextView>(R.id.tv_info).text = ""
        }

        holder.getView<TextView>(R.id.tv_count).run {
            // A null winkCount counts as 1, so the label appears only for two or more winks. For
            // example, winkCount 3 shows "WINK 3 次".
            if ((each.winkCount ?: 1) > 1) {
                text = "WINK ${each.winkCount} 次"
                setVisible()
            } else {
                setHidden(false)
            }
        }

        holder.getView<ImageView>(R.id.iv_cancel).run {
            if (showCancel) {
                setVisible()
                setThrottledClick {
                    context?.let {
                        showRemindDialog(it, RemindInfo("确定要取消对Ta的WINK？"), null) {
                            ApiClient.instance.cancelWink(each.user?.id ?: 0L)
                                .subscribeWithCallback(null) {
                                    // The item is looked up when the request completes, so it
                                    // points to the row's place at that moment, not at bind time.
                                    val index = data.indexOf(item)
                                    // A negative index means the item is no longer in data, so
                                    // nothing is removed.
                                    if (index >= 0) removeAt(index)
                                }
                        }
                    }
                }
            } else {
                setHidden(false)
            }
        }
    }

    /**
     * Builds a new EmptyActionView showing a completion hint and installs it as the adapter's
     * empty view.
     */
    override fun refreshEmptyView() {
        val view = EmptyActionView(context)
        view.showCompletionHint()
        setEmptyView(view)
    }
}
