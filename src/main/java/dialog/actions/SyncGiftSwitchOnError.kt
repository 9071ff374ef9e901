/*
 * On request failure, resets the gift switch to the cached chatNeedGift value, so it shows closed
 * when no user is cached.
 */
package dialog.actions

import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class SyncGiftSwitchOnError(
    private val dialog: ChatManageDialog
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val view = ChatManageDialog.getChatGiftSwitchOf(dialog)
        view.setOpened(UserCache.get()?.chatNeedGift == true)
    }
}
