/*
 * Opens a DriftCommentDialog as a bottom popup and gives it a ReplyBottleAction bound to the same
 * open-bottle dialog as its callback.
 */
package app.bottle

import android.view.View
import app.util.ActivityTracker
import app.util.showBottomPopup
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog

class OpenCommentAction(private val dialog: OpenBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // When no current activity is tracked, the click does nothing.
        val activity = ActivityTracker.currentActivity ?: return
        activity.showBottomPopup(
            DriftCommentDialog(
                activity,
                false,
                ReplyBottleAction(dialog)
            )
        )
    }
}
