/*
 * Callback that replaces all rows of the dialog's VipAdapter with the received product list,
 * through setList.
 */
package vip

import app.model.MemberProduct
import com.lanvetra.xin.custom.dialog.vip.VipDialog

internal class UpdateListLambda(private val vipDialog: VipDialog) :
	Function1<List<MemberProduct>, Unit> {
	override fun invoke(p1: List<MemberProduct>) {
		VipDialog.vipAdapterOf(vipDialog).setList(p1)
	}
}
