/*
 * Error handler that toasts an ApiException's message when it has one, and for any error resets
 * GiftComboSender.sending to false.
 */
package app.chat.action

import api.ApiException
import app.common.showToast

@Suppress("INACCESSIBLE_TYPE")
object ErrorToastLambda : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is ApiException) {
            val msg = e.message
            if (msg != null) {
                showToast(GiftComboSender.instance, msg)
            }
        }
        GiftComboSender.sending = false
    }
}
