/*
 * Click handler that only calls the prize dialog's b(), ignoring the clicked view.
 */
package coin.dialog.callbacks

import android.view.View
import com.lanvetra.xin.custom.dialog.coin.PrizeShowDialog

class PrizeCloseClick(val dialog: PrizeShowDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.b()
    }
}
