/*
 * No-argument callback that dismisses the edit-bottle dialog.
 */
package app.bottle

import com.lanvetra.xin.custom.dialog.bottle.EditBottleDialog

class ChatClickListener(private val dialog: EditBottleDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
