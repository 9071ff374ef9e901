/*
 * Relays the switch's state to the comment dialog: a() turns anonymous mode off and b() turns it
 * on.
 */
package app.chat.dialogs

import ch.ielse.view.SwitchView
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog

class SwitchListener(
    private val dialog: DriftCommentDialog
) : SwitchView.b_2 {
    // Switch turned off
    override fun a() {
        dialog.setAnonymousMode(false)
    }

    // Switch turned on
    override fun b() {
        dialog.setAnonymousMode(true)
    }
}
