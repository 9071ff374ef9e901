/*
 * Click handler that casts its argument to View and calls dialog.b() on the tip dialog.
 */
package dialog.actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ZensaZoTipDialog

internal class ZensaZoDismissClick(
    private val dialog: ZensaZoTipDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        dialog.b()
    }
}
