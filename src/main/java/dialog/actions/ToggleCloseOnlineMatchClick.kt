package dialog.actions

import android.view.View
import api.ApiClient
import app.common.handleRequest
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ToggleCloseOnlineMatchClick(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        // An opened switch means matching is on, so the closed flag is its inverse
        val closeOnlineMatch = if (ChatManageDialog.getOnlineMatchSwitchOf(dialog).v) 0 else 1
        val closedStatus = closeOnlineMatch
        // With no error handler, only success updates the cache; for example, an opened switch
        // sends 0 and success stores 0.
        handleRequest(
            ApiClient.getInstance().editCloseOnline(closedStatus),
            null,
            CloseOnlineMatchSuccessHandler(closedStatus, dialog)
        )
    }
}
