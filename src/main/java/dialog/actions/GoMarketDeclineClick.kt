/*
 * On click, calls dialog.b() before sending market status 2, with no error handler and a success
 * handler that ignores the result.
 */
package dialog.actions

import android.view.View
import api.ApiClient
import app.common.handleRequest
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog

internal class GoMarketDeclineClick(
    private val dialog: GoAppMarketDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        dialog.b()
        handleRequest(ApiClient.getInstance().editGoMarketStatus(2), null, IgnoreGoMarketDeclineResult)
    }
}
