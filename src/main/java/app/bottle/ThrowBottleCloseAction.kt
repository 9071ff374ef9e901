/*
 * Click handler that dismisses the throw-bottle dialog; the clicked view is ignored.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class ThrowBottleCloseAction(private val dialog: ThrowBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}
