/*
 * A click handler for the comment dialog that only shows a fixed toast and does nothing else.
 */
package app.chat.dialogs

import android.view.View
import app.common.showToast
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog

class MuteToastAction(private val dialog: FeedCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.showToast("眩晕禁言中")
    }
}
