/*
 * Appends the given string at the end of the comment dialog's content field, not at the cursor.
 */
package app.chat.dialogs

import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog

class AppendTextAction(private val dialog: FeedCommentDialog) : (String) -> Unit {
    override fun invoke(emoji: String) {
        dialog.etContentOf().text.append(emoji)
    }
}
