/*
 * Creates a feed topic from the typed name and passes the result to TopicPickAction, but only when
 * the cached user's credit is above 100.
 */
package app.chat.dialogs

import api.ApiClient
import app.common.showToast
import app.common.subscribeRequest
import app.prefs.UserCache

class CreateTopicLambda(
    private val dialog: TopicSelectDialog
) : () -> Unit {
    override fun invoke() {
        // With no cached user the credit counts as 0, so creation is refused; a credit of exactly
        // 100 is refused too.
        val credit = UserCache.get()?.creditValue ?: 0
        if (credit > 100) {
            val topicName = dialog.topicInput?.text?.toString()?.trim() ?: ""
            // A blank or missing name is ignored without any message.
            if (!topicName.isBlank()) {
                ApiClient.instance.createFeedTopic(topicName)
                    .subscribeRequest(onSuccess = TopicPickAction(dialog))
            }
        } else {
            showToast(dialog, "阳光活力值大于100方可创建话题")
        }
    }
}
