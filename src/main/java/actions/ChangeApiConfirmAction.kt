package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChangeAPIIPDialog

/** The host dialog's confirm button: closes the dialog. */
class ChangeApiConfirmAction(private val dialog: ChangeAPIIPDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
    }
}
