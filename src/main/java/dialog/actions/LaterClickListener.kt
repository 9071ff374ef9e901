package dialog.actions

import android.view.View
import com.lanvetra.xin.custom.dialog.PrivacyPolicyDialog

/** The privacy dialog's decline button: closes it and reports 0. */
internal class LaterClickListener(private val dialog: PrivacyPolicyDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        dialog.callback?.invoke(0)
    }
}
