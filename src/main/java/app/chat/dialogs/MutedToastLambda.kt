/*
 * Click handler whose only effect is a toast telling the user that commenting is muted.
 */
package app.chat.dialogs

import android.view.View
import app.common.showToast
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog

class MutedToastLambda(
    private val dialog: DriftCommentDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        showToast(dialog, "眩晕禁言中")
    }
}
