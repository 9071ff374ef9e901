/*
 * Saves the remark typed into EditNickRemarkDialog for remarkId, keeps any returned remark list in
 * StatusUpdater, posts a UserIdEvent for that id and calls b.
 */
package dialog.actions

import android.view.View
import android.widget.TextView
import api.ApiClient
import app.common.subscribeFull
import app.event.UserIdEvent
import app.status.StatusUpdater
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.EditNickRemarkDialog
import org.greenrobot.eventbus.EventBus

internal class ConfirmRemarkClick(
    private val dialog: EditNickRemarkDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Trimmed, so a blank entry is sent as an empty remark.
        val remark = dialog.findViewById<TextView>(R.id.et_content).text.toString().trim()
        ApiClient.instance.nickRemarkEdit(dialog.remarkId, remark).subscribeFull(null) { list ->
            if (list != null) {
                StatusUpdater.nickRemarks = list
            }
            EventBus.getDefault().post(UserIdEvent(dialog.remarkId))
            dialog.b()
        }
    }
}
