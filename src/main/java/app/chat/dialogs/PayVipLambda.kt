/*
 * Asks the server to verify the VIP purchase by the trade's tradeStr; on success,
 * PurchaseSuccessLambda finishes the sheet.
 */
package app.chat.dialogs

import api.ApiClient
import app.common.subscribeRequest
import app.model.TradeSign

class PayVipLambda(
    private val dialog: BuyCoinSheet,
    private val tradeOrder: TradeSign
) : () -> Unit {
    override fun invoke() {
        ApiClient.instance.checkVip(tradeOrder.tradeStr)
            .subscribeRequest(onSuccess = PurchaseSuccessLambda(dialog))
    }
}
