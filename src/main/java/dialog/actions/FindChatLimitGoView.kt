/*
 * Supplier that looks up the dialog's tv_go TextView by id on every invocation.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog

internal class FindChatLimitGoView(
    private val dialog: ChatLimitCreditDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_go)
}
