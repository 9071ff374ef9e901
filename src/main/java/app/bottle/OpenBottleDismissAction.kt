/*
 * A click action that ignores the clicked view and only calls b() on the open-bottle dialog.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class OpenBottleDismissAction(private val dialog: OpenBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
    }
}
