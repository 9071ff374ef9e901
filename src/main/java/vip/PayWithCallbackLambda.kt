/*
 * Handles a WxPayRequest. It closes any loading dialog and hands the request to WxPayHelper.pay
 * with a callback. On success, the order is checked with checkVip by out_trade_no before
 * FlopEmptyEvent is posted, vipDialog.b() is called and a success toast is shown. On error, the
 * helper's message is shown as a toast.
 */
package vip

import api.ApiClient
import app.chat.action.WxPayHelper
import app.common.request
import app.common.showToast
import app.event.FlopEmptyEvent
import app.model.WxPayRequest
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import org.greenrobot.eventbus.EventBus
import com.ralvebex.base.view.dialog.LoadingDialog

internal class PayWithCallbackLambda(private val vipDialog: VipDialog) :
	Function1<WxPayRequest, Unit> {
	override fun invoke(p1: WxPayRequest) {
		// Close the loading dialog, if one is still shown
		(AppUtils.loadingDialogRef?.get() as LoadingDialog?)?.b()
		WxPayHelper.pay(p1, object : WxPayHelper.WxPayCallback {
			override fun onSuccess() {
				request(ApiClient.getInstance().checkVip(p1.out_trade_no), null) {
					EventBus.getDefault().post(FlopEmptyEvent())
					vipDialog.b()
					showToast(vipDialog, "Vip充值成功")
				}
			}

			override fun onError(msg: String) {
				showToast(this, msg ?: "")
			}
		})
	}
}
