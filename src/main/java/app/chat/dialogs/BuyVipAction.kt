/*
 * Starts a VIP purchase for the product at the adapter's selected position. It asks the server for
 * a WeChat or Alipay order according to the sheet's pay type, then sends the reply to the matching
 * payment step.
 */
package app.chat.dialogs

import api.ApiClient
import app.common.subscribeRequest

class BuyVipAction(
    private val dialog: BuyCoinSheet
) : () -> Unit {
    override fun invoke() {
        val payMethod = dialog.selectedPayType
        val purchaseAdapter = dialog.adapter
        val currentUser = dialog.user
        // 0 pays with WeChat, anything else with Alipay
        if (payMethod == 0) {
            // giveId is the sheet's user id, or null when no user is set; selectedPosition must
            // index into data, or the lookup throws.
            ApiClient.instance.buyVipWx(purchaseAdapter.data[purchaseAdapter.selectedPosition].id, giveId = currentUser?.id)
                .subscribeRequest(onSuccess = PayClickLambda(dialog))
        } else {
            ApiClient.instance.buyVipALi(purchaseAdapter.data[purchaseAdapter.selectedPosition].id, giveId = currentUser?.id)
                .subscribeRequest(onSuccess = AliPayLambda(dialog))
        }
    }
}
