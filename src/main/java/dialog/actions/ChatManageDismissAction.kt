/*
 * Click handler that casts its argument to View, throwing for non-View input, then calls
 * ChatManageDialog.showChatSunPicker.
 */
package dialog.actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ChatManageDismissAction(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        ChatManageDialog.showChatSunPicker(dialog)
    }
}
