package dialog.actions

import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.UpdateAppDialog
import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog

/** "立即更新": the prompt gives way to the update dialog, which downloads the package or opens the page. */
internal class RemindYesClickListener(private val dialog: UpdateAppRemindDialog) : () -> Unit {
    override fun invoke() {
        dialog.b()
        AppUtils.showCenterPopup(dialog.context, UpdateAppDialog(dialog.context, dialog.version), false)
    }
}
