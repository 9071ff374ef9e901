package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChangeAPIIPDialog

/** The host dialog's second choice (the test server line): chosen, the other one cleared. */
class CommentAction(private val dialog: ChangeAPIIPDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        dialog.findViewById<View>(com.lanvetra.xin.R.id.av_avatar).isSelected = false
    }
}
