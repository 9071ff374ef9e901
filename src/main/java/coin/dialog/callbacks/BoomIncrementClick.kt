/*
 * On click, raises boomCount by one with no upper limit in this code, then refreshes the dialog's
 * display.
 */
package coin.dialog.callbacks

import android.view.View
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog

class BoomIncrementClick(val dialog: BoomChangeCoinDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.boomCount++
        dialog.refreshDisplay()
    }
}
