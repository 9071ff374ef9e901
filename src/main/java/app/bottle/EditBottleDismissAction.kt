/*
 * Click handler that dismisses the edit dialog, whichever view was clicked.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.EditBottleDialog

class EditBottleDismissAction(val dialog: EditBottleDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
