/*
 * On click, sends the dialog's current boomCount to coinBuyBoom and routes the response to a
 * CoinBoomPurchaseResultHandler bound to that dialog.
 */
package coin.dialog.callbacks

import android.view.View
import api.ApiClient
import app.common.request
import com.lanvetra.xin.custom.dialog.coin.CoinChangeBoomDialog

class CoinBoomBuyClick(val dialog: CoinChangeBoomDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        ApiClient.instance.coinBuyBoom(dialog.boomCount)
                .request(null, CoinBoomPurchaseResultHandler(dialog))
    }
}
