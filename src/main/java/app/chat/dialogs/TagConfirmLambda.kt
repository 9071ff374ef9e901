/*
 * Hands the current selection list to the confirm handler, then closes the dialog.
 */
package app.chat.dialogs

import android.view.View

class TagConfirmLambda(
    private val dialog: UserTagDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onConfirm(dialog.selectTags)
        dialog.dismiss()
    }
}
