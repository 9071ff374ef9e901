/*
 * Fills the content field with the cached user's helloText, or with empty text when there is no
 * user or no helloText.
 */
package app.chat.dialogs

import android.view.View
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog

class SetHelloTextAction(private val dialog: CoinHelloDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.etContentOf().setText(UserCache.get()?.helloText ?: "")
    }
}
