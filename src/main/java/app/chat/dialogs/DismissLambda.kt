/*
 * Click handler that closes the tag dialog without passing the selection to the confirm handler.
 */
package app.chat.dialogs

import android.view.View

class DismissLambda(
    private val dialog: UserTagDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
