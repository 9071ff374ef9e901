/*
 * On click, passes the context, ReportKiteActivity and the dialog's kite under the key "kite" to
 * e5_2.d; with no dialog context nothing happens.
 */
package dialog.actions

import android.view.View
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.custom.dialog.KiteDialog
import com.lanvetra.xin.view.report.kite.ReportKiteActivity

internal class OpenKiteReportAction(
    private val dialog: KiteDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        val defaultFlag = ReportKiteActivity.DEFAULT_FLAG

        val context = dialog.context
        val kite = dialog.kite
        // The kite value may be null; it is passed as is.
        if (context != null) {
            e5_2.d(context, ReportKiteActivity::class.java, arrayOf<Pair<String, Any?>>(Pair("kite", kite)))
        }
    }
}
