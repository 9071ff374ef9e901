/*
 * Supplies the CoinChangeDriftDialog's tv_boom_1 TextView through a fresh findViewById lookup on
 * each invocation.
 */
package coin.dialog.callbacks

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog

class DriftBoomOneText(val dialog: CoinChangeDriftDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_boom_1)
    }
}
