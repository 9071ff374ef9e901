/*
 * Click handler that passes the held VipDialog to VipDialog.payWithWx and ignores the clicked
 * view.
 */
package vip

import android.view.View
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class ClickCloseLambda(private val vipDialog: VipDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        VipDialog.payWithWx(vipDialog)
    }
}
