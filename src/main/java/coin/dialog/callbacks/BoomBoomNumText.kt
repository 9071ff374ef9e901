/*
 * Supplies the dialog's tv_boom_num TextView on demand through a fresh findViewById lookup on each
 * invocation.
 */
package coin.dialog.callbacks

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog

class BoomBoomNumText(val dialog: BoomChangeCoinDialog) : () -> TextView{
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_boom_num)
    }
}
