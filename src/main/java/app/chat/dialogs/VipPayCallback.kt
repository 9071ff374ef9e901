/*
 * Handles the WeChat payment outcome. An error message is shown as a toast; on success, the server
 * is asked to verify the order by out_trade_no, and PurchaseSuccessLambda then finishes the sheet.
 */
package app.chat.dialogs

import api.ApiClient
import app.chat.action.WxPayHelper
import app.common.showToast
import app.common.subscribeRequest
import app.model.WxPayRequest

class VipPayCallback(
    private val dialog: BuyCoinSheet,
    private val order: WxPayRequest
) : WxPayHelper.WxPayCallback {
    override fun onError(msg: String) {
        showToast(this, msg ?: "")
    }

    override fun onSuccess() {
        ApiClient.instance.checkVip(order.out_trade_no)
            .subscribeRequest(onSuccess = PurchaseSuccessLambda(dialog))
    }
}
