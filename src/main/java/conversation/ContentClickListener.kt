/*
 * Click handler that reports its captured conversation to the adapter's item click listener, and
 * does nothing when none is set.
 */
package conversation

import android.view.View
import app.chat.ConversationItem

class ContentClickListener(private val conversation: ConversationItem, private val adapter: ConversationAdapter) :
    (View) -> Unit {
    override fun invoke(view: View) {
       adapter.clickListener?.onItemClick(conversation)
    }
}
