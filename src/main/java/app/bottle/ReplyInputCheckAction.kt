/*
 * Click handler that trims the reply dialog's input text and branches on whether anything is left.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.ReplyBottleDialog

class ReplyInputCheckAction(val dialog: ReplyBottleDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (!dialog.contentInput.text.toString().trim().isBlank()) {
            dialog.contentInput.text.toString().trim()
            // A non-blank entry always ends in a NullPointerException
            throw NullPointerException()
        } else {
            // Empty or whitespace-only input only swaps the hint.
            dialog.contentInput.hint = "还没有输入内容...."
        }
    }

}
