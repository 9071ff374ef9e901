/*
 * Sends a drift reply: records a statistic with the drift id and text, then posts the reply with
 * drift, comment and author ids, missing ones as 0, handled by ReplyResultHandler.
 */
package app.drift2

import api.ApiClient
import app.chat.action.PushStatistics
import app.common.requestWithCallback
import app.model.DriftComment
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity

class ReplySendHandler(val comment: DriftComment, val activity: DriftRemindActivity) : (Boolean, String) -> Unit {
    override fun invoke(anonymous: Boolean, content: String) {
        PushStatistics.recordTypeTwo(comment.drift?.id ?: 0L, content)
        requestWithCallback(ApiClient.instance.replyBottle(comment.drift?.id ?: 0L, content, comment.id, comment.user?.id ?: 0L, anonymous), handler = ReplyResultHandler(activity, anonymous, comment))
    }
}
