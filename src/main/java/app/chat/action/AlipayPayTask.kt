/*
 * Starts an Alipay payment for one order string, then hands the SDK's result map to
 * AlipayResultHandler on the main thread.
 */
package app.chat.action

import app.util.ActivityTracker
import com.alipay.sdk.app.PayTask

class AlipayPayTask(
    private val orderInfo: String,
    private val onDone: () -> Unit
) : (app.async.WeakRefHolder<Any>) -> Unit {
    override fun invoke(callbackRef: app.async.WeakRefHolder<Any>) {
        val payTask = PayTask(ActivityTracker.currentActivity)
        val resultMap = payTask.payV2(orderInfo, false)
        // The same callbackRef is passed to both the runner and the handler, so the result toasts
        // are shown against it.
        app.async.WeakTaskRunner.runOnMain(
            callbackRef,
            AlipayResultHandler(resultMap, callbackRef, onDone)
        )
    }
}
