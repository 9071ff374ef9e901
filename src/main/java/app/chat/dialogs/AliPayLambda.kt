/*
 * Turns a signed trade from the server into an AlipayPayTask run through WeakTaskRunner, with
 * PayVipLambda passed on to check the order.
 */
package app.chat.dialogs

import app.chat.action.AlipayPayTask
import app.chat.action.WxPayHelper
import app.async.WeakTaskRunner
import app.model.TradeSign

class AliPayLambda(
    private val dialog: BuyCoinSheet
) : (TradeSign) -> Unit {
    override fun invoke(order: TradeSign) {
        WeakTaskRunner.runAsync(WxPayHelper, AlipayPayTask(order.sign, PayVipLambda(dialog, order)))
    }
}
