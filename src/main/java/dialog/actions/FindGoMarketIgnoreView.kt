/*
 * Supplier that finds the market dialog's tv_ignore TextView by id on each call.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog

internal class FindGoMarketIgnoreView(
    private val dialog: GoAppMarketDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_ignore)
}
