/*
 * Ignore action of FeedbackDialog: it only calls the dialog's b and sends nothing.
 */
package dialog.actions

import android.view.View
import com.lanvetra.xin.custom.dialog.FeedbackDialog

internal class FeedbackIgnoreClick(
    private val dialog: FeedbackDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
    }
}
