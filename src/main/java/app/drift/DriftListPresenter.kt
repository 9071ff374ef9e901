/*
 * Requests the drift list for the screen type in AppSettings.driftScreen, using 0 when it is
 * unset. A null reply becomes an empty mutable list, which is delivered only if the view is still
 * attached.
 */
package app.drift

import api.ApiClient
import app.common.subscribeWithHandlers
import app.prefs.AppSettings
import app.base.BasePresenter

class DriftListPresenter : BasePresenter<DriftListView>() {
    fun loadDriftList() {
        ApiClient.getInstance().getDriftList(AppSettings.driftScreen?.getScreenType()?.type ?: 0)
            .subscribeWithHandlers(onNext = {
                view?.showDriftList(it.orEmpty().toMutableList())
            })
    }
}
