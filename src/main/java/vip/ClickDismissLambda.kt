/*
 * Click handler that passes the held VipDialog to VipDialog.payWithAli and ignores the clicked
 * view.
 */
package vip

import android.view.View
import com.lanvetra.xin.custom.dialog.vip.VipDialog

internal class ClickDismissLambda(private val vipDialog: VipDialog) : Function1<View, Unit> {
	override fun invoke(p1: View) {
		VipDialog.payWithAli(vipDialog)
	}
}
