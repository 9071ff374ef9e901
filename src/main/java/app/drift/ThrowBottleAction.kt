/*
 * Shows a ThrowBottleDialog for the received string. A null or empty string, or a fragment with no
 * context, shows nothing.
 */
package app.drift

import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class ThrowBottleAction(private val fragment: DriftFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val bookName = item as String?
        if (bookName.isNullOrEmpty()) return
        fragment.context?.let { AppUtils.showCenterPopup(it, ThrowBottleDialog(it, bookName), true) }
    }
}
