/*
 * Click handler that unpins the conversation through ConversationAdapter.setConversationPinned,
 * passing its ID and the holder's layout position.
 */
package conversation

import android.view.View
import app.chat.ConversationItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UnpinClickListener(
    private val adapter: ConversationAdapter, private val conversation: ConversationItem,
    private val helper: BaseViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val conversationId = conversation.imConversation.conversationID
        // The layout position is read at click time, so the adapter receives the row's current
        // place and not its bind-time index.
        val position = helper.layoutPosition
        ConversationAdapter.setConversationPinned(adapter, conversationId, position, false)
    }
}
