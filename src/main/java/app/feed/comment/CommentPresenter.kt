/*
 * Requests a feed's comment list and hands the result to the attached view, toasting any error. In
 * young mode no request is made, so showComments is never called.
 */
package app.feed.comment

import app.base.BasePresenter

import app.common.cachedRequest
import app.common.subscribeWith
import app.common.toastError

import api.ApiClient

import app.prefs.UserCache

class CommentPresenter : BasePresenter<CommentView>() {

    fun loadComments(feedId: Long) {
        // 青少年模式下不加载评论
        if (UserCache.isYoungMode) return
        cachedRequest(ApiClient.instance.commentList(feedId, 0)).subscribeWith(
                { view?.showComments(it) },
                { it.toastError() }
        )
    }

}
