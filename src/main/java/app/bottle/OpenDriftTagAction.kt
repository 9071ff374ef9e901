/*
 * Opens a DriftTagDialog as a center popup. The dialog is seeded with the throw dialog's current
 * infoList and given a DriftTagUpdateAction, so the picked list is written back to that dialog.
 */
package app.bottle

import app.util.showCenterPopup
import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class OpenDriftTagAction(private val dialog: ThrowBottleDialog) : () -> Unit {
    override fun invoke() {
        val context = dialog.context
        val driftTagDialog = DriftTagDialog(
                dialog.context,
                dialog.infoList,
                DriftTagUpdateAction(dialog)
        )
        context.showCenterPopup(
                driftTagDialog,
                true,
        )
    }
}
