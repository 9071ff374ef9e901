/*
 * On click, lowers driftCount by one and refreshes the display only when it exceeds 1, so 2
 * becomes 1 and 1 stays 1.
 */
package coin.dialog.callbacks

import android.view.View
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog

class CoinDriftDecrementClick(val dialog: CoinChangeDriftDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        if (dialog.driftCount > 1) {
            dialog.driftCount--
            dialog.refreshDisplay()
        }
    }
}
