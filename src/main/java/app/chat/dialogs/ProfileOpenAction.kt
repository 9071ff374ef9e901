/*
 * Starts ProfileActivity with the dialog's context, then hides the dialog.
 */
package app.chat.dialogs

import android.view.View
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity

class ProfileOpenAction(private val dialog: CoinHelloDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        ProfileActivity.start(dialog.context);
        dialog.hideDialog()
    }
}
