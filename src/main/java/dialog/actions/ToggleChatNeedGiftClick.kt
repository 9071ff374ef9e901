/*
 * Sends the gift switch's v flag as 1 or 0; success stores that value and sets the switch, while
 * failure restores the switch from the cache.
 */
package dialog.actions

import android.view.View
import api.ApiClient
import app.common.handleRequest
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ToggleChatNeedGiftClick(
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        // For example, v true sends 1, and the success handler then stores chatNeedGift as true.
        val needGift = if (ChatManageDialog.getChatGiftSwitchOf(dialog).v) 1 else 0
        handleRequest(
            ApiClient.getInstance().editChatNeedGift(needGift),
            SyncGiftSwitchOnError(dialog),
            ChatNeedGiftSuccessHandler(needGift, dialog)
        )
    }
}
