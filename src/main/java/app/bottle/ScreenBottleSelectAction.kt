/*
 * Forwards a picked TagRule to the screen dialog's applyDriftScreen.
 */
package app.bottle

import app.model.TagRule
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog

class ScreenBottleSelectAction(val dialog: ScreenBottleDialog) : Function1<TagRule, Unit> {
    override fun invoke(p1: TagRule) {
        dialog.applyDriftScreen(p1)
    }
}
