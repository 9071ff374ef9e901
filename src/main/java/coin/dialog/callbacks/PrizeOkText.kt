/*
 * Supplies the prize dialog's tv_ok TextView through a fresh findViewById lookup on each
 * invocation.
 */
package coin.dialog.callbacks

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.PrizeShowDialog

class PrizeOkText(val dialog: PrizeShowDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_ok)
    }
}
