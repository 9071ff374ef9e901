/*
 * View side of the drift list: it receives each list that DriftListPresenter loads.
 */
package app.drift

import app.base.BaseView
import app.model.Drift

interface DriftListView : BaseView {
    fun showDriftList(list: MutableList<Drift>)
}
