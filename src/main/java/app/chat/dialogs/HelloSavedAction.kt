/*
 * Handles the greeting reply: stores the returned profile in UserCache, then hides the dialog.
 */
package app.chat.dialogs

import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog

class HelloSavedAction(private val dialog: CoinHelloDialog) : (UserProfile2) -> Unit {
    override fun invoke(profile: UserProfile2) {
        UserCache.update(profile)
        dialog.hideDialog()
    }
}
