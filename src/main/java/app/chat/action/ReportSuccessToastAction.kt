/*
 * A success handler that ignores its result value and shows a fixed report-success toast.
 */
package app.chat.action

import android.content.Context
import app.common.showToast

class ReportSuccessToastAction(private val context: Context) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        showToast(context, "举报成功")
    }

}
