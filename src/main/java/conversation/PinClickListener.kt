/*
 * Click handler that pins the conversation through ConversationAdapter.setConversationPinned,
 * passing its ID and the holder's layout position.
 */
package conversation

import android.view.View
import app.chat.ConversationItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PinClickListener(
    private val adapter: ConversationAdapter, private val conversation: ConversationItem,
    private val helper: BaseViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val conversationId = conversation.imConversation.conversationID
        // The position is read when the click happens, so it reflects where the row currently sits
        // rather than where it was bound.
        val position = helper.layoutPosition
        ConversationAdapter.setConversationPinned(adapter, conversationId, position, true)
    }
}
