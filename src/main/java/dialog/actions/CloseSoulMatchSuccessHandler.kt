/*
 * On success, stores closeSoulMatch on the cached user; the switch opens unless the cached flag is
 * 1, so 1 closes it.
 */
package dialog.actions

import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class CloseSoulMatchSuccessHandler(
    private val closeSoulMatch: Int,
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        UserCache.get()?.let { it.closeSoulMatch = closeSoulMatch }
        ChatManageDialog.getSoulMatchSwitchOf(dialog).setOpened(UserCache.get()?.closeSoulMatch != 1)
    }
}
