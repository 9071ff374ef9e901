/*
 * Supplies the dialog's tv_coin_1 TextView on demand through a fresh findViewById lookup on each
 * invocation.
 */
package coin.dialog.callbacks

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog

class BoomCoinOneText(val dialog: BoomChangeCoinDialog) : () -> TextView{
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_coin_1)
    }
}
