/*
 * Turns an Alipay result map into a toast and runs the success action only when resultStatus
 * equals "9000".
 */
package app.chat.action

import app.common.showToast

class AlipayResultHandler(
    private val resultMap: Map<String, String>,
    private val callbackRef: app.async.WeakRefHolder<Any>,
    private val onSuccessAction: () -> Unit
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val status = resultMap["resultStatus"]
        @Suppress("INACCESSIBLE_TYPE")
        val ctx = callbackRef
        // A missing status and every other code both give the failure toast; for example "8000"
        // shows failure and skips onSuccessAction.
        when {
            status == null -> showToast(ctx, "支付失败")
            status == "9000" -> {
                showToast(ctx, "支付成功")
                onSuccessAction()
            }
            else -> showToast(ctx, "支付失败")
        }
    }
}
