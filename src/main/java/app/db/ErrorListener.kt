/*
 * An RxJava error callback that passes the error to the presenter's view only for kind 6, skipping
 * it when that view is null.
 */
package app.db

import app.base.BasePresenter
import rx.functions.Action1

class ErrorListener(private val presenter: BasePresenter<*>, private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        when (kind) {
            6 -> presenter.view?.showError(error)
        }
    }
}
