/*
 * Passes a loaded notice list to the presenter's view, turning null into an empty list; does
 * nothing when no view is attached.
 */
package app.remind

import app.model.FeedNotice
import rx.functions.Action1

class ThumbLoadCallback(private val page: Int, private val presenter: ThumbPresenter) : Action1<List<FeedNotice>> {
    override fun call(thumbs: List<FeedNotice>?) {
        presenter.view?.showThumbs(thumbs ?: emptyList())
    }
}
