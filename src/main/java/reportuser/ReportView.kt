/*
 * The report screen's view, notified through onReportSuccess once a report request succeeds.
 */
package reportuser

import app.base.BaseView

interface ReportView : BaseView {
    fun onReportSuccess()
}
