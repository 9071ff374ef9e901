package app.dispatch3

import app.model.UserSession
import app.onboarding.InitSelfInfoPresenter
import rx.functions.Action1

class PanelSpinListener<T>(private val target: Any?, private val kind: Int) : Action1<T> {
    override fun call(result: T) {
        when (kind) {
            2 -> (target as InitSelfInfoPresenter?)?.view?.showUserSession(result as UserSession)
            // area E: kite post failure, lawn topic comment sent
            5 -> (target as android.content.Context?)?.let { app.common.showToast(it, (result as Throwable).message ?: result.toString()) }
            16 -> (target as app.lawn.comment.CommentPresenter?)?.view?.addComment(result as app.model.Comment)
        }
    }
}
