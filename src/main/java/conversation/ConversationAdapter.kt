package conversation

import android.view.View
import android.widget.TextView
import app.chat.ConversationItem
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUICore
import im.custom.CustomMessage
import nsfw.classifier.NsfwClassifier
import ui.adapter.BaseListAdapter

class ConversationAdapter : BaseListAdapter<ConversationItem, BaseViewHolder>(R.layout.item_conversation), com.chad.library.adapter.base.module.LoadMoreModule {
    var clickListener: ItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ConversationItem) {
        val headView = holder.getView<AvatarView>(R.id.iv_head)
        val userInfo = item.info
        AvatarView.setUserDefault(headView, userInfo)
        NickText.refreshNick(holder.getView<NickText>(R.id.tv_nick), userInfo, false, 6)

        val infoTextView = holder.getView<TextView>(R.id.tv_info)
        val message = item.imConversation.lastMessage
        // Custom messages show the display field from their own JSON instead of the chat service's
        // text.
        if (message?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customElem = message?.customElem
            // With no custom element the text is empty, so Gson returns null and the line stays
            // blank.
            val content = String(customElem?.data ?: "".toByteArray())
            val customMessage = Gson().fromJson(content, CustomMessage::class.java)
            infoTextView.text = customMessage?.disPlay
        } else {
            // Every other case goes to the chat service for its display string, including when
            // there is no last message.
            infoTextView.text = TUICore.callService(
                "TUIChatService",
                "getDisplayString",
                mapOf(Pair("v2TIMMessage", message))
            ) as String?
        }

        val timeTextView = holder.getView<TextView>(R.id.tv_time)
        // With no last message, the time stays blank.
        timeTextView.text = message?.let {
            formatRelativeTime(it.timestamp)
        }

        val unReadTextView = holder.getView<TextView>(R.id.tv_unRead)
        // The badge shows only for a positive unread count.
        if (item.imConversation.unreadCount > 0) {
            setVisible(unReadTextView)
            unReadTextView.text = item.imConversation.unreadCount.toString()
        } else {
            setHidden(unReadTextView, false)
        }

        val pinnedTextView = holder.getView<View>(R.id.tv_pinned)
        if (item.imConversation.isPinned) {
            setVisible(pinnedTextView)
        } else {
            setHidden(pinnedTextView, false)
        }

        val deleteTextView = holder.getView<View>(R.id.tv_delete)
        setOnClickHandler(deleteTextView, DeleteClickListener(item, this))

        val topTextView = holder.getView<TextView>(R.id.tv_top)

        // The label and the handler both follow the current pin state, so a rebound row always
        // offers the opposite action.
        if (item.imConversation.isPinned) {
            topTextView.text = "取消\n置顶"
            setOnClickHandler(topTextView, UnpinClickListener(this, item, holder))
        } else {
            topTextView.text = "置顶"
            setOnClickHandler(topTextView, PinClickListener(this, item, holder))
        }
        val contentTextView = holder.getView<View>(R.id.cl_content)
        setOnClickHandler(contentTextView, ContentClickListener(item, this))
    }

    /**
     * Equal or negative indices change nothing.
     */
    fun moveItem(fromIndex: Int, toIndex: Int) {
        if (fromIndex == toIndex) {
            return
        }
        if (fromIndex > data.size || fromIndex < 0 || toIndex > data.size || toIndex < 0) {
            return
        }
        notifyItemMoved(fromIndex, toIndex)
        val fromElement = data[fromIndex]
        data.removeAt(fromIndex)
        if (fromIndex > toIndex) {
            data.add(toIndex, fromElement)
        } else {
            data.add(toIndex - 1, fromElement)
        }
    }

    interface ItemClickListener {
        fun onItemClick(conversation: ConversationItem)
    }

    companion object {
        fun setConversationPinned(
            adapter: ConversationAdapter, conversationId: String, position: Int, isPinned: Boolean
        ) {
            // A newly pinned conversation moves to the top of the list
            if (isPinned) {
                adapter.moveItem(position, 0)
            }

            // The server is updated on every toggle, but an unpinned row stays where it is.
            V2TIMManager.getConversationManager().pinConversation(conversationId, isPinned, NsfwClassifier())
        }
    }
}
