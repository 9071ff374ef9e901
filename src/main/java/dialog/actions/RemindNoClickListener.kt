package dialog.actions

import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog

internal class RemindNoClickListener(private val dialog: UpdateAppRemindDialog) : () -> Unit {
    override fun invoke() {
        dialog.b()
    }
}
