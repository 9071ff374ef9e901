/*
 * After a successful request, sets the cached user's chatNeedGift to whether needGift equals 1,
 * then sets the gift switch from that cached value.
 */
package dialog.actions

import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.ChatManageDialog

internal class ChatNeedGiftSuccessHandler(
    private val needGift: Int,
    private val dialog: ChatManageDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        UserCache.get()?.let { it.chatNeedGift = needGift == 1 }
        ChatManageDialog.getChatGiftSwitchOf(dialog).setOpened(UserCache.get()?.chatNeedGift == true)
    }
}
