/*
 * Appends the chosen emoji at the end of the comment text, not at the cursor.
 */
package app.chat.dialogs

import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog

class AppendTextLambda(
    private val dialog: DriftCommentDialog
) : (String) -> Unit {
    override fun invoke(emoji: String) {
        dialog.etContentOf().text.append(emoji)
    }
}
