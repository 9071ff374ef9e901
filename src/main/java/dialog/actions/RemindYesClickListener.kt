package dialog.actions

import android.content.Intent
import android.net.Uri
import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog

internal class RemindYesClickListener(private val dialog: UpdateAppRemindDialog) : () -> Unit {
    override fun invoke() {
        val url = dialog.version.updateUrl
        dialog.b()
        if (!url.isNullOrBlank()) {
            dialog.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
