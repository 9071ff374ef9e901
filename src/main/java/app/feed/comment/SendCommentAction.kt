/*
 * Sends the typed content as a comment on the activity's current feed and shows the returned
 * comment through the presenter's view, or toasts the error.
 */
package app.feed.comment

import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity

import app.common.showToast
import app.common.cachedRequest
import app.common.subscribeWith
import app.common.toastError

import app.chat.action.PushStatistics
import api.ApiClient

internal class SendCommentAction(
        val activity: FeedDetailActivity,
        val content: String
) : (() -> Unit) {

    override fun invoke() {
        // 发送评论
        if (content.isBlank()) {
            activity.showToast("不知道你想说什么~")
            return
        }
        // Without a loaded feed or a presenter there is nowhere to send or show the comment, so it
        // returns quietly.
        val feed = activity.feed ?: return
        val presenter = (activity.presenter as CommentPresenter?) ?: return
        val dynamicId = feed.id
        val userId = feed.user.id
        // The feed author's id is recorded with the content before the request is made.
        PushStatistics.recordTypeOne(userId, content)
        cachedRequest(ApiClient.instance.comment(dynamicId, content, userId)).subscribeWith(
                { presenter.view?.showComment(it) },
                { it.toastError() }
        )
    }

}
