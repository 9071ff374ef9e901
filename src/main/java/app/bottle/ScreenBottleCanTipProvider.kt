/*
 * Returns the screen dialog's tv_canTip TextView, found by id on each call.
 */
package app.bottle

import android.widget.TextView
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog
import com.lanvetra.xin.R

class ScreenBottleCanTipProvider(private val dialog: ScreenBottleDialog) : Function0<TextView> {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_canTip)
}
