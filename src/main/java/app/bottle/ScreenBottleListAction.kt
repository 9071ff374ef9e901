/*
 * Passes each received rule list to the screen dialog's adapter through setItems.
 */
package app.bottle

import app.model.TagRule
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog

class ScreenBottleListAction(val dialog: ScreenBottleDialog) : Function1<List<TagRule>, Unit> {
    override fun invoke(p1: List<TagRule>) {
        dialog.screenAdapter.setItems(p1)
    }
}
