/*
 * A click action that runs the dialog's onSkin callback first and then calls b() on that dialog.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.DriftSelfMoreDialog

class DriftSelfMoreSkinAction(private val dialog: DriftSelfMoreDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            onSkin.invoke()
            b()
        }
    }
}
