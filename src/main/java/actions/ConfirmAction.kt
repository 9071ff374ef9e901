package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.AppCommentDialog
import com.lanvetra.xin.custom.dialog.FeedbackDialog

class ConfirmAction(private val dialog: AppCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        val context = dialog.context
        if (dialog.rating >= 4) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        } else if (context is Activity) {
            AppUtils.showCenterPopup(context, FeedbackDialog(context), true)
        }
    }
}
