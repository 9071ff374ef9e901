/*
 * Removes the adapter row whose conversation ID matches the captured conversation.
 */
package conversation

import app.chat.ConversationItem

class RemoveConversationAction(private val conversation: ConversationItem, private val adapter: ConversationAdapter) :
    () -> Unit {

    override fun invoke() {
        val conversationId = conversation.imConversation.conversationID
        // The row is found by ID rather than by a stored position, because rows may have moved.
        // indexOfFirst returns -1 when no row matches.
        val removeIndex = adapter.data.indexOfFirst { item ->
            conversationId == item.imConversation.conversationID
        }
        // A -1 fails this check, so a missing conversation removes nothing.
        if (removeIndex >= 0 && removeIndex < adapter.data.size) {
            adapter.removeAt(removeIndex)
        }
    }
}
