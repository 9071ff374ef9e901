/*
 * Asks ConversationActions to remove the conversation by its ID, passing RemoveConversationAction,
 * which drops the matching adapter row.
 */
package conversation

import app.chat.ConversationItem
import app.chat.action.ConversationActions

class DeleteConversationAction(private val conversation: ConversationItem, private val adapter: ConversationAdapter) :
    () -> Unit {
    override fun invoke() {
        ConversationActions.remove(conversation.imConversation.conversationID, RemoveConversationAction(conversation,adapter))
    }
}
