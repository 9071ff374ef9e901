/*
 * Fills the throw dialog's text box with a sample letter. It uses a random entry from
 * AppConfig.matchList when the list has any, and otherwise sends the driftExample request with
 * ListAppendLambda wrapping the same setText.
 */
package app.bottle

import android.view.View
import api.ApiClient
import app.chat.action.AppConfig
import app.chat.action.ListAppendLambda
import app.common.subscribeWith
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class ThrowBottleExampleAction(private val dialog: ThrowBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            val key = AppConfig.albumSummary

            // EditText.setText replaces whatever the user has already typed.
            val setText: (String) -> Unit = { ThrowBottleDialog.etContentOf(this).setText(it) }
            val matchList = AppConfig.matchList
            if (matchList.isEmpty()) {
                subscribeWith(
                    ApiClient.getInstance().driftExample(),
                    null,
                    ListAppendLambda(setText),
                )
            } else {
                // random() throws on an empty list, and the isEmpty check above rules that case
                // out.
                setText(matchList.random())
            }
        }
    }
}
