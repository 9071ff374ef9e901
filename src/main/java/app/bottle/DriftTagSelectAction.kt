/*
 * Forwards a chosen CoinItem, with the owning dialog, to the class-level onTagSelected of
 * DriftTagDialog.
 */
package app.bottle

import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog
import app.model.CoinItem

class DriftTagSelectAction(val dialog: DriftTagDialog) : Function1<CoinItem, Unit> {
    override fun invoke(p1: CoinItem) {
        DriftTagDialog.onTagSelected(dialog, p1)
    }
}
