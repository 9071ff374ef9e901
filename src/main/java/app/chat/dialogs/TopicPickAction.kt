/*
 * Passes the chosen topic to the dialog's onTopicSelected listener, then dismisses that dialog.
 */
package app.chat.dialogs

import app.model.Topic

class TopicPickAction(private val topicDialog: TopicSelectDialog) : (Topic) -> Unit {
    override fun invoke(topic: Topic) {
        topicDialog.onTopicSelected.invoke(topic)
        topicDialog.dismiss()
    }
}
