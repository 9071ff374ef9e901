/*
 * Click callback that ignores the clicked view and shows a VipDialog through
 * AppUtils.showCenterPopup, using the NickText's context for both the dialog and the popup.
 */
package app.ui.effects

import android.view.View
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.nick.NickText
import app.util.AppUtils

class VipDialogAction(private val textView: NickText) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        AppUtils.showCenterPopup(textView.context, VipDialog(textView.context, 1), true)
    }
}
