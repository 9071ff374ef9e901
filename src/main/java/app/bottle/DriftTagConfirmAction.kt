/*
 * Hands the adapter's selected tags to the dialog's success callback, then dismisses the dialog.
 */
package app.bottle

import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog

class DriftTagConfirmAction(val dialog: DriftTagDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.success(dialog.tagAdapter.selectedTags)
        dialog.dismiss()
    }
}
