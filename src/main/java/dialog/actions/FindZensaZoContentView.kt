/*
 * Supplier that finds the tip dialog's tv_content TextView by id on each call.
 */
package dialog.actions

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ZensaZoTipDialog

internal class FindZensaZoContentView(
    private val dialog: ZensaZoTipDialog
) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_content)
}
