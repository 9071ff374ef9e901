package app.dispatch3

import app.chat.action.AppConfig
import app.model.UserSession
import app.onboarding.InitSelfInfoPresenter
import app.zensazo.PrizeShowTask
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import rx.functions.Action1

class PanelSpinListener(private val target: Any?, private val kind: Int) : Action1<Any?>, (Int) -> Unit {
    override fun call(result: Any?) {
        when (kind) {
            2 -> (target as InitSelfInfoPresenter?)?.view?.showUserSession(result as UserSession)
        }
    }

    // area F
    override fun invoke(index: Int) {
        when (kind) {
            8 -> {
                val activity = target as ZensaZoActivity
                AppConfig.prizeList.getOrNull(index)?.let { activity.runOnUiThread(PrizeShowTask(activity, it)) }
            }
        }
    }
}
