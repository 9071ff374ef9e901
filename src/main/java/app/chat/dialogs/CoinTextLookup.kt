/*
 * Returns the CoinHelloDialog view tv_coin as a TextView, or null when absent.
 */
package app.chat.dialogs

import android.widget.TextView
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog
import com.lanvetra.xin.R

class CoinTextLookup(private val dialog: CoinHelloDialog) : () -> TextView? {
    override fun invoke(): TextView? = dialog.findViewById(R.id.tv_coin)
}
