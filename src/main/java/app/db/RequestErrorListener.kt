/*
 * An RxJava error callback that acts only for kind 2. It calls b() on AppUtils.loadingRef's
 * referent when that is a BasePopupView, then passes the error to the presenter's view, skipping
 * any null link on the way.
 */
package app.db

import app.base.BasePresenter
import app.util.AppUtils
import rx.functions.Action1

class RequestErrorListener(private val presenter: BasePresenter<*>?, private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        when (kind) {
            2 -> {
                (AppUtils.loadingRef?.get() as? com.lxj.xpopup.core.BasePopupView)?.b()
                presenter?.view?.showError(error)
            }
        }
    }
}
