/*
 * On click, lowers boomCount by one and refreshes the display only when it exceeds 1, so 2 becomes
 * 1 and 1 stays 1.
 */
package coin.dialog.callbacks

import android.view.View
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog

class BoomDecrementClick(val dialog: BoomChangeCoinDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        if (dialog.boomCount > 1) {
            dialog.boomCount--
            dialog.refreshDisplay()
        }
    }
}
