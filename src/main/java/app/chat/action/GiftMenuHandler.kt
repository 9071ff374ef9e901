/*
 * Routes a selection from a list menu to a gift flow for targetUser, matching on the item text and
 * ignoring the index.
 */
package app.chat.action

import app.chat.dialogs.BuyCoinSheet
import app.model.UserProfile2
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity

class GiftMenuHandler(
    private val chatActivity: ChatActivity,
    private val dialogContext: ChatActivity,
    private val targetUser: UserProfile2
) : Function2<Int, String, Unit> {

    override fun invoke(menuIndex: Int, selectedText: String) {
        // Text matching neither label does nothing, so items handled elsewhere pass through
        // silently.
        if (selectedText == "赠送会员") {
            // The dialog is built on dialogContext but shown on chatActivity, and both are
            // ChatActivity instances.
            val dialog = VipDialog(dialogContext, 0, targetUser)
            AppUtils.showCenterPopup(chatActivity, dialog, true)
        } else if (selectedText == "赠送青友币") {
            BuyCoinSheet(chatActivity, targetUser).show()
        }
    }
}
