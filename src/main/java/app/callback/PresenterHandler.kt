/*
 * Rx action that, only for kind 10, hands the result to the register presenter's view as a
 * UserSession; any other type throws on the cast.
 */
package app.callback

import app.model.UserSession
import app.register.RegisterTwoPresenter
import rx.functions.Action1

class PresenterHandler(private val presenter: Any, private val kind: Int) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            10 -> (presenter as RegisterTwoPresenter).view?.onRegisterSuccess(result as UserSession)
        }
    }
}
