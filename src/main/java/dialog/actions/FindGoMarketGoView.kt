/*
 * Supplier that finds the market dialog's tv_go TextView by id on each invocation.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog

internal class FindGoMarketGoView(
    private val dialog: GoAppMarketDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_go)
}
