package conversation

import app.base.BaseView
import app.chat.ConversationItem
import app.model.LookRecord

interface ConversationView : BaseView {
    fun showState(state: LookRecord)
    fun showConversations(conversations: List<ConversationItem>)
    fun appendConversations(conversations: ArrayList<ConversationItem>)
}
