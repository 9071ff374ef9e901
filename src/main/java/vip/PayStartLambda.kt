/*
 * Handles a received TradeSign. It closes any loading dialog, then runs an AlipayPayTask built
 * from the sign through WeakTaskRunner.runAsync. When that task calls back, it asks the server to
 * checkVip with the trade string, posts FlopEmptyEvent, calls vipDialog.b() and shows a success
 * toast.
 */
package vip

import api.ApiClient
import app.async.WeakTaskRunner
import app.chat.action.AlipayPayTask
import app.chat.action.WxPayHelper
import app.common.request
import app.common.showToast
import app.event.FlopEmptyEvent
import app.model.TradeSign
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import org.greenrobot.eventbus.EventBus
import com.ralvebex.base.view.dialog.LoadingDialog

internal class PayStartLambda(private val vipDialog: VipDialog) : Function1<TradeSign, Unit> {
	override fun invoke(p1: TradeSign) {
		// Close the loading dialog, if one is still shown
		(AppUtils.loadingDialogRef?.get() as LoadingDialog?)?.b()

		WeakTaskRunner.runAsync(
			WxPayHelper, AlipayPayTask(p1.sign) {
				// The event, the b() call and the toast run only in request's trailing block,
				// after the server check on tradeStr, not straight from the payment task's
				// callback.
				request(ApiClient.getInstance().checkVip(p1.tradeStr), null) {
					EventBus.getDefault().post(FlopEmptyEvent())
					vipDialog.b()
					showToast(vipDialog, "Vip充值成功")
				}
			}
		)
	}
}
