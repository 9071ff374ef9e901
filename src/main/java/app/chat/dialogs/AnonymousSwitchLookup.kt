/*
 * Finds the anonymous-comment switch in the comment dialog's layout, returning null when the view
 * is absent.
 */
package app.chat.dialogs

import ch.ielse.view.SwitchView
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.R

class AnonymousSwitchLookup(
    private val dialog: DriftCommentDialog
) : () -> SwitchView? {
    override fun invoke(): SwitchView? {
        return dialog.findViewById(R.id.mAnonymousSwitch)
    }
}
