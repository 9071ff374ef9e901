package app.chat.action

import app.util.ActivityTracker
import com.alipay.sdk.app.PayTask

class AlipayPayTask(
    private val orderInfo: String,
    private val onDone: () -> Unit
) : (rj.a_2<WxPayHelper>) -> Unit {
    override fun invoke(callbackRef: rj.a_2<WxPayHelper>) {
        val payTask = PayTask(ActivityTracker.currentActivity)
        // payV2 blocks until the payment flow returns. Its result map then goes to
        // AlipayResultHandler.
        val resultMap = payTask.payV2(orderInfo, false)
        rj.b_2.b(
            callbackRef,
            AlipayResultHandler(resultMap, callbackRef, onDone)
        )
    }
}
