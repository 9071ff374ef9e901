/*
 * Confirms the selected rule: saves it, signals success and closes only if canUse() passes,
 * otherwise toasts and stays open; with nothing selected it just dismisses.
 */
package app.bottle

import app.common.showToast
import app.prefs.AppSettings
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog

class ScreenMatchOkListener(private val dialog: ScreenMatchDialog) : () -> Unit {
    override fun invoke() {
        val rule = dialog.screenAdapter.selected ?: return dialog.dismiss()
        if (rule.canUse()) {
            AppSettings.setMatchScreenType(rule)
            dialog.success()
            dialog.dismiss()
        } else {
            dialog.showToast("当前还不满足使用条件")
        }
    }
}
