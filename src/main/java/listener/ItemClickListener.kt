/*
 * Routes a request error by kind: for 10 the target is cast to EditPresenter and its view shows
 * the error, and a null target or view is skipped.
 */
package listener

import presenter.EditPresenter
import rx.functions.Action1

class ItemClickListener(private val target: Any?, private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        when (kind) {
            10 -> (target as EditPresenter?)?.view?.showError(error)
        }
    }
}
