/*
 * Returns the dialog's tv_ok TextView, looked up by id every time it is invoked.
 */
package app.bottle

import android.widget.TextView
import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog
import com.lanvetra.xin.R

class DriftTagOkProvider(private val dialog: DriftTagDialog) : Function0<TextView> {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_ok)
}
