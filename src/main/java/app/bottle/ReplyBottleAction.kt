/*
 * A reply callback for an opened bottle. It records the reply text through
 * PushStatistics.recordTypeTwo, then sends replyBottle with the drift id, the text and the
 * anonymous flag, and hands success to ReplySuccessAction.
 */
package app.bottle

import api.ApiClient
import app.chat.action.PushStatistics
import app.common.subscribeWith
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class ReplyBottleAction(private val dialog: OpenBottleDialog) : (Boolean, String) -> Unit {
    override fun invoke(isAnonymous: Boolean, content: String) {
        with(dialog) {
            PushStatistics.recordTypeTwo(drift.id, content)
            subscribeWith(
                ApiClient.getInstance().replyBottle(drift.id, content, null, null, isAnonymous),
                null,
                ReplySuccessAction(dialog, isAnonymous)
            )
        }
    }
}
