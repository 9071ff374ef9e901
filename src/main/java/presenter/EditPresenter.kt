/*
 * Sends the edited profile fields to the server and, on success, stores the returned user,
 * broadcasts an update event, then shows a success toast and closes the screen.
 */
package presenter

import api.ApiClient
import app.base.BasePresenter
import app.common.showToast
import app.common.subscribeFull
import app.event.UserUpdateEvent
import app.prefs.UserCache
import org.greenrobot.eventbus.EventBus

class EditPresenter : BasePresenter<EditView>() {

    /**
     * The birth string is sent as the age parameter of doEdit.
     */
    fun editUserInfo(
        nick: String? = null,
        intro: String? = null,
        birth: String? = null,
        height: Int? = null,
        weight: Int? = null
    ) {
        // Errors go to the view's showError, and nothing is shown once the view is null.
        ApiClient.getInstance()
            .doEdit(nick = nick, intro = intro, age = birth, height = height, weight = weight)
            .subscribeFull({ view?.showError(it) }) { user ->
                UserCache.update(user)
                // Posted before the view check, so listeners hear of the update even after the
                // screen has detached.
                EventBus.getDefault().post(UserUpdateEvent())
                view?.let {
                    it.showToast("修改成功")
                    it.finish()
                }
            }
    }
}
