/*
 * Handles a pick in ChatManageDialog's list: a numeric item is sent as the new chat credit, then
 * the cached user and the dialog's text are updated.
 */
package dialog.actions

import api.ApiClient
import app.common.handleRequest
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ChatSunPickClick(
    private val dialog: ChatManageDialog
) : (Int, String) -> Unit {
    override fun invoke(position: Int, item: String) {
        // A non-numeric item ends here, and no request is sent.
        val num = item.toIntOrNull() ?: return
        handleRequest(ApiClient.getInstance().editChatCredit(num), null) { user ->
            UserCache.update(user)
            // Shows the server's chatCredit, or the picked number when the returned user is null.
            ChatManageDialog.getTvChatSunOf(dialog).text = (user?.chatCredit ?: num).toString()
        }
    }
}
