package dialog.actions

import android.view.View
import api.ApiClient
import app.common.handleRequest
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ToggleSoulMatchClick(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        // An opened switch means matching is on, so the closed flag is its inverse
        val closeSoulMatch = if (ChatManageDialog.getSoulMatchSwitchOf(dialog).v) 0 else 1
        val closedStatus = closeSoulMatch
        // Sends the closed flag, so an opened switch sends 0; only the success handler writes it
        // to the cache.
        handleRequest(
            ApiClient.getInstance().editSoulMatch(closedStatus),
            null,
            CloseSoulMatchSuccessHandler(closedStatus, dialog)
        )
    }
}
