/*
 * Sends a coin greeting with the trimmed field text to the dialog's targetId and targetName. When
 * the server replies, HelloSavedAction caches the returned profile and hides the dialog.
 */
package app.chat.dialogs

import api.ApiClient
import app.common.showToast
import app.common.subscribe
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog

class HelloSendAction(private val dialog: CoinHelloDialog) : () -> Unit {
    override fun invoke() {
        // Empty or whitespace-only text is rejected; other text is sent trimmed.
        if (dialog.etContentOf().text.isNullOrBlank())
            dialog.showToast("还没有写打招呼语..")
        else {
            subscribe(ApiClient.getInstance().coinHello(dialog.targetId, dialog.etContentOf().text.toString().trim(), dialog.targetName), serverCallback = HelloSavedAction(dialog))
        }
    }
}
