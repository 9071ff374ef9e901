/*
 * Submits the comment field. Blank or whitespace-only text only replaces the field's hint. Any
 * other text hides the keyboard, goes trimmed to onSend, and then the dialog is hidden.
 */
package app.chat.dialogs

import android.view.View
import app.common.hideKeyboard
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog

class CommentSubmitAction(private val dialog: FeedCommentDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        val content = dialog.etContentOf().text.toString().trim()
        if (content.isBlank()) {
            dialog.etContentOf().hint = "还没有输入内容...."
        } else {
            hideKeyboard(dialog.etContentOf())
            val commentText = dialog.etContentOf().text.toString().trim()
            dialog.onSend.invoke(commentText)
            dialog.hideDialog()
        }
    }
}
