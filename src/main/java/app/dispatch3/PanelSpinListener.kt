package app.dispatch3

import app.model.UserSession
import app.onboarding.InitSelfInfoPresenter
import rx.functions.Action1

class PanelSpinListener(private val target: Any?, private val kind: Int) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            2 -> (target as InitSelfInfoPresenter?)?.view?.showUserSession(result as UserSession)
        }
    }
}
