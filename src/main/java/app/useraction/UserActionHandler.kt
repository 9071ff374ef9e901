/*
 * Runs the dialog's confirm action, chosen by actionData.actionType. "url" sends the selected ids
 * to the server and reports success through ActionSuccessHandler. "chat" and "userDetail" open the
 * first listed user, and "vip" shows the VIP popup. Any other type does nothing.
 */
package app.useraction

import api.ApiClient
import com.lanvetra.xin.custom.dialog.user.UserActionDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import app.common.joinNonBlank
import app.common.showToast
import app.common.subscribeWithHandler
import app.util.showCenterPopup

class UserActionHandler(private val dialog: UserActionDialog) : () -> Unit {
    override fun invoke() {
        // An empty selection always shows a toast, but only the url type stops here; the other
        // types go on.
        if (dialog.adapter.selectedIds.isEmpty()) {
            dialog.showToast("没有选中用户")
            if (dialog.actionData.actionType == "url") return
        }
        val data = dialog.actionData
        when (data.actionType) {
            "url" -> {
                // The ids are turned into strings and joined with commas by joinNonBlank.
                ApiClient.instance.dialogAction(
                        data.actionUrl,
                        dialog.adapter.selectedIds.map { it.toString() }.joinNonBlank(",")
                ).subscribeWithHandler(null, ActionSuccessHandler(dialog))
            }
            "chat" -> {
                dialog.adapter.data.firstOrNull()?.let { ChatActivity.ChatNavigator.open(dialog.context, it) }
                dialog.b()
            }
            "vip" -> {
                // vipIndex falls back to 0 when it is null.
                dialog.context.showCenterPopup(VipDialog(dialog.context, data.vipIndex ?: 0), true)
            }
            "userDetail" -> {
                dialog.adapter.data.firstOrNull()?.also { PersonActivity.open(dialog.context, it) }
            }
        }
    }
}
