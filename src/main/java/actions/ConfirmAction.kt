package actions

import android.app.Activity
import android.view.View
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.AppCommentDialog
import com.lanvetra.xin.custom.dialog.FeedbackDialog
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog

class ConfirmAction(private val dialog: AppCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        val context = dialog.context
        // High ratings are asked to rate in the market, low ones for feedback.
        if (context is Activity) {
            AppUtils.showCenterPopup(context, if (dialog.rating >= 4) GoAppMarketDialog(context) else FeedbackDialog(context), true)
        }
    }
}
