/*
 * Runs once the server confirms a purchase: it posts FlopEmptyEvent on the default EventBus,
 * closes the sheet and shows a success toast, ignoring the response data.
 */
package app.chat.dialogs

import app.common.showToast
import app.event.FlopEmptyEvent
import org.greenrobot.eventbus.EventBus

class PurchaseSuccessLambda(
    private val dialog: BuyCoinSheet
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        EventBus.getDefault().post(FlopEmptyEvent())
        dialog.dismiss()
        showToast(dialog, "购买成功")
    }
}
