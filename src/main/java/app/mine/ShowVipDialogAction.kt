/*
 * Click handler that shows a VipDialog centred through AppUtils.showCenterPopup. It uses the
 * context of the stored TextView, not of the clicked view, and shows nothing when that context is
 * null.
 */
package app.mine

import android.view.View
import android.widget.TextView

import com.lanvetra.xin.custom.dialog.vip.VipDialog

import app.util.AppUtils

class ShowVipDialogAction(val textView: TextView) : (View) -> Unit {

    override fun invoke(v: View) {
        val view = textView
        val context = view.context
        if (context != null) {
            AppUtils.showCenterPopup(context, VipDialog(view.context), true)
        }
    }
}
