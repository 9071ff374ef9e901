/*
 * Click handler that dismisses the remind dialog, then runs its action.
 */
package boom

import android.view.View
import com.lanvetra.xin.custom.dialog.boom.BoomRemindDialog

class BoomRemindClickAction(private val dialog: BoomRemindDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.onAction()
    }
}
