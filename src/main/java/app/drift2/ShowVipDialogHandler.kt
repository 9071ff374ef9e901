/*
 * Shared no-argument action that shows the VIP dialog centered over the current activity, if there
 * is one.
 */
package app.drift2

import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog

object ShowVipDialogHandler : () -> Unit {
    override fun invoke() {
        val activity = ActivityTracker.currentActivity ?: return
        AppUtils.showCenterPopup(activity, VipDialog(activity, 8), true)
    }
}
