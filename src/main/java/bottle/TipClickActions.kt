/*
 * Click handlers that open an activity by class name and then dismiss the tip dialog.
 */
package bottle

import android.content.Intent
import android.view.View
import com.lanvetra.xin.custom.dialog.bottle.BottleNumTipDialog

private fun BottleNumTipDialog.open(className: String) {
    val ctx = context ?: return
    // NEW_TASK lets the start work from a context that isn't an activity; without a context
    // nothing opens and the dialog stays.
    ctx.startActivity(Intent().setClassName(ctx, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    dismiss()
}

class CoinTipClickAction(private val dialog: BottleNumTipDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.open("com.lanvetra.xin.view.home.mine.coin.CoinActivity")
}

class PanelTipClickAction(private val dialog: BottleNumTipDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.open("com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity")
}
