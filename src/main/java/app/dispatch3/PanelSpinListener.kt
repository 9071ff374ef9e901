package app.dispatch3

import app.chat.action.AppConfig
import app.model.UserSession
import app.onboarding.InitSelfInfoPresenter
import app.prefs.UserCache
import app.zensazo.PrizeShowTask
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import rx.functions.Action1

class PanelSpinListener<T>(private val target: Any?, private val kind: Int) : Action1<T>, (Int) -> Unit {
    override fun call(result: T) {
        when (kind) {
            2 -> (target as InitSelfInfoPresenter?)?.view?.showUserSession(result as UserSession)
            // kite post failure, lawn topic comment sent
            5 -> (target as android.content.Context?)?.let { app.common.showToast(it, (result as Throwable).message ?: result.toString()) }
            16 -> (target as app.lawn.comment.CommentPresenter?)?.view?.addComment(result as app.model.Comment)
        }
    }

    // the lucky panel's spin result
    override fun invoke(index: Int) {
        when (kind) {
            8 -> {
                val activity = target as ZensaZoActivity
                // The draw's user carries the counters after the spin; caching it redraws them.
                activity.runOnUiThread { UserCache.update(activity.user) }
                AppConfig.prizeList.getOrNull(index)?.let { activity.runOnUiThread(PrizeShowTask(activity, it)) }
            }
        }
    }
}
