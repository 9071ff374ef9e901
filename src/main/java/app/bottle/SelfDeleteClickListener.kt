/*
 * Deletes the dialog's bottle on the server, then toasts and dismisses in the success callback; a
 * dialog without a bottle is simply dismissed.
 */
package app.bottle

import android.view.View
import api.ApiClient
import app.common.request
import app.common.showToast
import com.lanvetra.xin.custom.dialog.bottle.EditBottleStatusDialog

class SelfDeleteClickListener(private val dialog: EditBottleStatusDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val drift = dialog.drift.drift ?: return dialog.dismiss()
        ApiClient.getInstance().deleteBottle(drift.id).request(null) {
            dialog.showToast("删除成功")
            dialog.dismiss()
        }
    }
}
