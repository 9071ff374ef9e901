/*
 * View contract for a conversation screen: showing a state record, showing a conversation list,
 * and appending more conversations.
 */
package conversation

import app.base.BaseView
import app.chat.ConversationItem
import app.model.LookRecord

interface ConversationView : BaseView {
    fun showState(state: LookRecord)
    fun showConversations(conversations: MutableList<ConversationItem>)
    fun appendConversations(conversations: ArrayList<ConversationItem>)
}
