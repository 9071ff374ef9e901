/*
 * Click handler that dismisses the form-bottle dialog; the clicked view is ignored.
 */
package app.bottle

import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.FormBottleDialog

class OkClickListener(private val dialog: FormBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}
