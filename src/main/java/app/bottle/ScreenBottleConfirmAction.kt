/*
 * Confirms only when showTip is true, saving any selection to driftScreenType before success and
 * dismiss; otherwise it shows a toast and the dialog stays open.
 */
package app.bottle

import app.common.showToast
import app.prefs.AppSettings
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog

class ScreenBottleConfirmAction(val dialog: ScreenBottleDialog) : Function0<Unit> {
    override fun invoke() {
        if (dialog.showTip) {
            dialog.screenAdapter.selected?.let {
                AppSettings.driftScreenType = it
            }
            dialog.success()
            dialog.dismiss()
        } else {
            dialog.showToast("当前还不满足使用条件")
        }
    }
}
