/*
 * A function object that replaces the report detail screen's adapter rows with the records it is
 * given.
 */
package reporthandle

import app.model.ReportRecord
import com.lanvetra.xin.view.report.handle.detail.ReportHandleDetailActivity

class ReportHandleCallback(private val activity: ReportHandleDetailActivity) : (List<ReportRecord>) -> Unit {
    override fun invoke(records: List<ReportRecord>) {
        activity.adapter.setList(records)
    }
}
