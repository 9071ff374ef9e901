/*
 * Shows a VipDialog built on host.d() as a centered popup through AppUtils.showCenterPopup.
 */
package home.person

import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class OpenVipDialogAction(val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        AppUtils.showCenterPopup(host.d(), VipDialog(host.d(), 6), true)
    }
}
