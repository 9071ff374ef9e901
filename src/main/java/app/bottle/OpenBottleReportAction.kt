/*
 * On a click, asks for confirmation before reporting the bottle by calling showRemindDialog.
 * DriftReportCallback, built from the dialog's context and drift, is passed as its callback.
 */
package app.bottle

import android.view.View
import app.chat.action.DriftReportCallback
import app.common.showRemindDialog
import com.ralvebex.base.model.RemindInfo
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class OpenBottleReportAction(private val dialog: OpenBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            // When the dialog has no context, no confirmation is shown.
            val context = context ?: return
            val drift = drift
            val remindInfo = RemindInfo("确定举报这个漂流瓶吗?")
            val reportCallback = DriftReportCallback(context, drift)
            showRemindDialog(context, remindInfo, null, reportCallback)
        }
    }
}
