/*
 * On success, saves the requested closeOnlineMatch flag on the cached user and opens the switch
 * unless the cached flag is 1, e.g. 0 opens it.
 */
package dialog.actions

import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class CloseOnlineMatchSuccessHandler(
    private val closeOnlineMatch: Int,
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        UserCache.get()?.let { it.closeOnlineMatch = closeOnlineMatch }
        ChatManageDialog.getOnlineMatchSwitchOf(dialog).setOpened(UserCache.get()?.closeOnlineMatch != 1)
    }
}
