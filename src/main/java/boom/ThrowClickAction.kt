/*
 * Click handler that dismisses the throw dialog, then runs its action.
 */
package boom

import android.view.View
import com.lanvetra.xin.custom.dialog.boom.BoomThrowDialog

class ThrowClickAction(private val dialog: BoomThrowDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.onAction()
    }
}
