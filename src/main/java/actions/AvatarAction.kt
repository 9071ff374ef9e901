package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.ChangeAPIIPDialog

/** The host dialog's first choice (the avatar): chosen, the other one cleared. */
class AvatarAction(private val dialog: ChangeAPIIPDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        dialog.findViewById<View>(com.lanvetra.xin.R.id.tv_comment).isSelected = false
    }
}
