/*
 * Supplies the dialog's tv_skin TextView, looking it up with findViewById each time it is invoked.
 */
package app.bottle

import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.DriftSelfMoreDialog

class SkinTextViewProvider(private val dialog: DriftSelfMoreDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.findViewById(R.id.tv_skin)
    }
}
