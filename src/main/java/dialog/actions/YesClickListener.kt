package dialog.actions

import android.view.View
import com.lanvetra.xin.custom.dialog.PrivacyPolicyDialog

/** The privacy dialog's agree button: closes it and reports 1. */
internal class YesClickListener(private val dialog: PrivacyPolicyDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.b()
        dialog.callback?.invoke(1)
    }
}
