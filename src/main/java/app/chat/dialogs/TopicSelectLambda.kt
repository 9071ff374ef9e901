/*
 * Reports the chosen topic to the dialog's callback, then closes the dialog.
 */
package app.chat.dialogs

import app.model.Topic

class TopicSelectLambda(
    private val dialog: TopicSelectDialog
) : (Topic) -> Unit {
    override fun invoke(topic: Topic) {
        dialog.onTopicSelected(topic)
        dialog.dismiss()
    }
}
