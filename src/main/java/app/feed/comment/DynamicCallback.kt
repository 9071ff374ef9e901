/*
 * Passes a loaded Feed on to the presenter's view, dropping it when no view is attached.
 */
package app.feed.comment

import app.model.Feed

internal class DynamicCallback(val presenter: CommentPresenter) : ((Feed) -> Unit) {

    override fun invoke(it: Feed) {
        presenter.view?.showDynamic(it)
    }

}
