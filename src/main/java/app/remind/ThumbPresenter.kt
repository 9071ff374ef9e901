/*
 * Requests one page of like notices through cachedRequest, passing the result to ThumbLoadCallback
 * with that page and any error to TaskCallback.
 */
package app.remind

import api.ApiClient
import app.base.BasePresenter
import app.dispatch3.TaskCallback
import app.common.cachedRequest

class ThumbPresenter : BasePresenter<ThumbListView>() {

    fun loadThumbs(page: Int) {
        ApiClient.getInstance().getThumbList(page)
            .cachedRequest()
            .subscribe(
                ThumbLoadCallback(page, this),
                TaskCallback<Throwable>(this, 13)::call
            )
    }


}
