/*
 * Shows a FormBottleDialog built from the received TextNotice, but only while the fragment has a
 * context; the item must be a TextNotice or the cast throws.
 */
package app.drift

import app.model.TextNotice
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottle.FormBottleDialog

class ShowBottleDialogAction(private val fragment: DriftFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val driftBeans = item as TextNotice
        fragment.context?.let { AppUtils.showCenterPopup(it, FormBottleDialog(it, driftBeans), true) }
    }
}
