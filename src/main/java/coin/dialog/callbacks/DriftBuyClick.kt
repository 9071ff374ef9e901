/*
 * On click, sends the dialog's current driftCount to coinBuyDrift and routes the response to a
 * DriftPurchaseResultHandler bound to that dialog.
 */
package coin.dialog.callbacks

import android.view.View
import app.common.request
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog
import api.ApiClient

class DriftBuyClick(val dialog: CoinChangeDriftDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        ApiClient.instance.coinBuyDrift(dialog.driftCount)
            .request(null, DriftPurchaseResultHandler(dialog))
    }
}
