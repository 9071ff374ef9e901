/*
 * Click handler that calls the dialog's b(), then passes action code 1 to its action().
 */
package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog

class ChatLimitOkAction(private val dialog: ChatLimitCreditDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        dialog.action(1)
    }
}
