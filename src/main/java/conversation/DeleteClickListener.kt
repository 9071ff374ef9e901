/*
 * On click, shows a remind dialog on the current activity asking to delete this conversation, with
 * DeleteConversationAction passed as the dialog's action.
 */
package conversation

import android.view.View
import app.chat.ConversationItem
import app.common.showRemindDialog
import app.util.ActivityTracker
import com.ralvebex.base.model.RemindInfo

class DeleteClickListener(private val conversation: ConversationItem, private val adapter: ConversationAdapter) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val activity = ActivityTracker.currentActivity
        // When no activity is tracked, the click is ignored and no dialog appears.
        if (activity != null) {
            showRemindDialog(
                activity,
                RemindInfo("确定要删除这个会话？"),
                null,
                DeleteConversationAction(conversation, adapter)
            )
        }
    }
}
