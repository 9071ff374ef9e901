/*
 * Passes a loaded SkinList to DriftSkinBottomDialog.renderSkins, together with the dialog this
 * action was built for.
 */
package app.bottle

import app.model.SkinList
import com.lanvetra.xin.custom.dialog.bottle.DriftSkinBottomDialog

class DriftSkinSetAction(private val dialog: DriftSkinBottomDialog) : (SkinList) -> Unit {
    override fun invoke(skinList: SkinList) {
        DriftSkinBottomDialog.renderSkins(dialog, skinList)
    }
}
