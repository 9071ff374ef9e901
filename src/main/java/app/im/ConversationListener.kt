package app.im

import app.chat2.ConversationListEvent
import app.common.logDebug
import app.event.UnReadMessageEvent
import app.im.ImState
import app.util.isHelloPending
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import org.greenrobot.eventbus.EventBus

class ConversationListener : V2TIMConversationListener() {
    // 会话（包括好友和群）的未读总数发生变化
    // Conversation(including friends and groups) unread total number changed
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount)
        // The event fires only when the Int value changes. The Long count is truncated to Int both
        // for the comparison and for storage.
        if (ImState.unreadCount != totalUnreadCount.toInt()) {
            ImState.unreadCount = totalUnreadCount.toInt()
            EventBus.getDefault()
                .post(UnReadMessageEvent(totalUnreadCount.toInt(), 0))
        }
    }

    // 新增会话回调
    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
        logDebug(this, "dev_i", "onNewConversation-UPDATE")
        if (conversationList != null)
            // Type 2 marks new conversations. Changed conversations use type 1.
            EventBus.getDefault().post(ConversationListEvent(2, conversationList))
    }

    //会话更新回调
    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
        logDebug(this, "dev_i", "onConversationChanged-UPDATE")
        conversationList?.let {
            for (conversation in conversationList) {
                // The flag is set on the last message before the list is sent on, so receivers
                // already see it.
                if (conversation.isHelloPending) {
                    conversation.lastMessage?.setLocalCustomInt(1)
                }
            }

            EventBus.getDefault().post(ConversationListEvent(1, it))
        }
    }
}
