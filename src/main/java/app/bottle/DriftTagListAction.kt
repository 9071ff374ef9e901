/*
 * Passes each received list of tags to the dialog's tag adapter through setItems.
 */
package app.bottle

import app.model.CoinItem
import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog

class DriftTagListAction(val dialog: DriftTagDialog) : Function1<List<CoinItem>, Unit> {
    override fun invoke(p1: List<CoinItem>) {
        dialog.tagAdapter.setItems(p1)
    }
}
