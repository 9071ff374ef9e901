/*
 * Click handler that empties the topic input, and does nothing when the field is missing.
 */
package app.chat.dialogs

import android.view.View

class ClearInputLambda(
    private val dialog: TopicSelectDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.topicInput?.text?.clear()
    }
}
