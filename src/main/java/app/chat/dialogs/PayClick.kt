/*
 * Click handler that passes its Topic to the sheet's onTopicSelected and then dismisses the sheet.
 */
package app.chat.dialogs

import android.view.View
import app.model.Topic

class PayClick(
    val sheet: TopicSelectDialog,
    val item: Topic
) : (View) -> Unit {
    override fun invoke(v: View) {
        sheet.onTopicSelected(item)
        sheet.dismiss()
    }
}
