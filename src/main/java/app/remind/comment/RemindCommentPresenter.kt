/*
 * Fetches one page of comments with ApiClient.getCommentList plus cachedRequest. Results go to
 * CommentLoadedCallback together with the page number, and errors go to ErrorListener.
 */
package app.remind.comment

import api.ApiClient
import app.base.BasePresenter
import app.common.cachedRequest
import app.db.ErrorListener

class RemindCommentPresenter : BasePresenter<RemindCommentView>() {

    fun loadComments(page: Int) {
        ApiClient.getInstance().getCommentList(page)
            .cachedRequest()
            .subscribe(
                CommentLoadedCallback(page, this)
                ,
                ErrorListener(this, 6)
            )
    }
}
