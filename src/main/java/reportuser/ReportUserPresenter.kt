/*
 * A presenter with no members of its own, bound to a ReportView.
 */
package reportuser

import app.base.BasePresenter

class ReportUserPresenter : BasePresenter<ReportView>()
