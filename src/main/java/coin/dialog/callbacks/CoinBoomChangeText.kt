/*
 * Supplies the CoinChangeBoomDialog's tv_boom_change TextView through a fresh findViewById lookup
 * on each invocation.
 */
package coin.dialog.callbacks

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.CoinChangeBoomDialog

class CoinBoomChangeText(val dialog: CoinChangeBoomDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_boom_change)
    }
}
