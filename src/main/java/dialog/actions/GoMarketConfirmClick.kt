/*
 * On click, calls w_2.e.l(), sends market status 1 with no error handler and a success handler
 * that ignores the result, then calls dialog.b().
 */
package dialog.actions

import android.view.View
import androidx.lifecycle.w_2
import api.ApiClient
import app.common.handleRequest
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog

internal class GoMarketConfirmClick(
    private val dialog: GoAppMarketDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        w_2.e.l()
        handleRequest(ApiClient.getInstance().editGoMarketStatus(1), null, IgnoreGoMarketConfirmResult)
        dialog.b()
    }
}
