/*
 * Passes a picked TagRule to the match dialog's showTip method.
 */
package app.bottle

import app.model.TagRule
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog

class ScreenMatchSelectAction(private val dialog: ScreenMatchDialog) : Function1<TagRule, Unit> {
    override fun invoke(p1: TagRule) {
        dialog.showTip(p1)
    }
}
