/*
 * Decline action of UpdateAppRemindDialog: it calls b and, when the dialog's context is a
 * FlashActivity, continues with checkLoginState.
 */
package dialog.actions

import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog
import com.lanvetra.xin.view.entry.flash.FlashActivity

internal class RemindNoClickListener(private val dialog: UpdateAppRemindDialog) : () -> Unit {
    override fun invoke() {
        dialog.b()
        (dialog.context as? FlashActivity)?.checkLoginState()
    }
}
