/*
 * On click, raises driftCount by one with no upper limit in this code, then refreshes the dialog's
 * display.
 */
package coin.dialog.callbacks

import android.view.View
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog

class CoinDriftIncrementClick(val dialog: CoinChangeDriftDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.driftCount++
        dialog.refreshDisplay()
    }
}
