/*
 * Binds conversation rows like the selectable list does: avatar, nickname, a preview of the last
 * message from TUIChatService, its relative time, an unread badge and a pinned marker. Each row
 * click passes the bound ConversationItem to the ItemClickListener. Rows keep no selection state
 * and their background is never changed here.
 */
package conversation

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import com.tencent.qcloud.tuicore.TUICore
import app.chat.ConversationItem
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import ui.adapter.BaseListAdapter
import ui.drag.DragAdapter

class SimpleConversationAdapter : BaseListAdapter<ConversationItem, BaseViewHolder>(R.layout.item_conversation), DragAdapter {
    var listener: ItemClickListener? = null
    fun setOnItemClickListener(ItemClickListener: ItemClickListener) {
        this.listener = ItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ConversationItem) {
        val conversation = item as ConversationItem

        (holder.getView<View>(R.id.iv_head) as AvatarView).setUserDefault(
            (conversation).info
        )

        (holder.getView<View>(R.id.tv_nick) as NickText).refreshNick(
            (conversation).info
        )


        val contactHolder = holder.getView<TextView>(R.id.tv_info)
        // A null display string leaves the preview empty.
        val textInfo = TUICore.callService(
            "TUIChatService", "getDisplayString", mapOf(
                "v2TIMMessage" to (conversation).imConversation.lastMessage
            )
        ) as String?
        contactHolder.text = textInfo

        (holder.getView<View>(R.id.tv_time) as TextView).text =
            (conversation).imConversation.lastMessage?.let {
                // A conversation without a last message gets null as its time text.
                formatRelativeTime(
                    it.timestamp
                )
            }

        val unRead = holder.getView<TextView>(R.id.tv_unRead)
        // Both branches write to the badge view, so a recycled row is reset for this item; for
        // example, 12 unread shows "12".
        if ((conversation).imConversation.unreadCount > 0) {
            unRead.setVisible()
            unRead.text = (conversation).imConversation.unreadCount.toString()
        } else {
            unRead.setHidden(false)
        }

        val pinned = holder.getView<View>(R.id.tv_pinned)
        if ((conversation).imConversation.isPinned) {
            pinned.setVisible()
        } else {
            pinned.setHidden(false)
        }

        holder.getView<View>(R.id.tv_top).setHidden(false)
        holder.getView<View>(R.id.tv_delete).setHidden(false)
        // The lambda captures this bind's item, so the listener receives the conversation
        // currently shown. If no listener is set, the tap does nothing.
        holder.getView<View>(R.id.cl_content).setOnClickHandler {
            listener?.onItemClick(conversation as ConversationItem)
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: ConversationItem)
    }
}
