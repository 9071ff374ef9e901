/*
 * Supplier that looks up the dialog's tv_content TextView by id each time it is invoked.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog

internal class FindChatLimitContentView(
    private val dialog: ChatLimitCreditDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_content)
}
