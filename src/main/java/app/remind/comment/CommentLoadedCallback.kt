/*
 * Hands loaded comments to the presenter's view, with null becoming an empty list; skipped when no
 * view is attached.
 */
package app.remind.comment

import app.model.FeedComment
import rx.functions.Action1

class CommentLoadedCallback(private val page: Int, private val presenter: RemindCommentPresenter) : Action1<List<FeedComment>> {
    override fun call(comments: List<FeedComment>?) {
        presenter.view?.showComments(comments ?: emptyList())
    }
}
