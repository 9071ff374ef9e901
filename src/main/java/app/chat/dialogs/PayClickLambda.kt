/*
 * Takes the server's WeChat order and starts payment, with VipPayCallback handling the outcome for
 * this order.
 */
package app.chat.dialogs

import app.chat.action.WxPayHelper
import app.model.WxPayRequest

class PayClickLambda(
    private val dialog: BuyCoinSheet
) : (WxPayRequest) -> Unit {
    override fun invoke(order: WxPayRequest) {
        WxPayHelper.pay(order, VipPayCallback(dialog, order))
    }
}
