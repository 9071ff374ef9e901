/*
 * Stores the profile's credit data in the user cache, then shows the cached chat credit in the
 * dialog's text view, or null if none.
 */
package dialog.actions

import app.model.UserProfile
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ChatCreditTextUpdater(
    private val dialog: ChatManageDialog
) : (UserProfile) -> Unit {
    override fun invoke(p1: UserProfile) {
        UserCache.update(p1 as? app.model.CreditInfo)
        ChatManageDialog.getTvChatSunOf(dialog).text = UserCache.get()?.chatCredit?.toString()
    }
}
