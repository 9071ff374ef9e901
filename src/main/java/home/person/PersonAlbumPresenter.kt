/*
 * Fetches one user's profile through the cached request path and passes either the result or the
 * error to the attached view.
 */
package home.person

import api.ApiClient
import app.base.BasePresenter
import app.common.cachedRequest

class PersonAlbumPresenter : BasePresenter<PersonAlbumView>() {

    fun loadUserInfo(id: Long) {
        ApiClient.instance.getUserInfo(id, true)
            .cachedRequest()
            .runTask(
                onSuccess = {
                    view?.showUserDetail(it)
                },
                onError = {
                    view?.showError(it)
                }
            )
    }
}
