/*
 * Flips the hello setting: close is 0 when the switch's v is true and 1 otherwise. After the
 * request succeeds, the cached user's closeHello and the switch follow it.
 */
package dialog.actions

import api.ApiClient
import app.common.handleRequest
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ToggleHelloClick(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val close = if (ChatManageDialog.getHelloSwitchOf(dialog).v) 0 else 1
        handleRequest(ApiClient.getInstance().editHelloStatus(close), null) {
            UserCache.get()?.let { it.closeHello = close; UserCache.update(it) }
            // The switch shows as opened exactly when close is 0.
            ChatManageDialog.getHelloSwitchOf(dialog).setOpened(close != 1)
        }
    }
}
