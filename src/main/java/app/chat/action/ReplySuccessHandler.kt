/*
 * Reports a successful reply by posting a CommentEvent with the returned FeedComment and toasting
 * "回复成功".
 */
package app.chat.action

import app.common.showToast
import app.event.CommentEvent
import app.model.FeedComment
import org.greenrobot.eventbus.EventBus

object ReplySuccessHandler : Function1<FeedComment, Unit> {
    override fun invoke(result: FeedComment) {
        val event = CommentEvent(result)
        EventBus.getDefault().post(event)
        showToast(FeedActionMenu, "回复成功")
    }
}
