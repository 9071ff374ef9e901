/*
 * On click, sends the dialog's current boomCount to boomChangeQCoin and routes the response to a
 * BoomPurchaseResultHandler bound to that dialog.
 */
package coin.dialog.callbacks

import android.view.View
import api.ApiClient
import app.common.request
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog

class BoomChangeQuickBuyClick(val dialog: BoomChangeCoinDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        ApiClient.instance.boomChangeQCoin(dialog.boomCount)
            .request(null, BoomPurchaseResultHandler(dialog))
    }
}
