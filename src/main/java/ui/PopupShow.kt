/*
 * Shows a popup by kind: center popups honor autoClose, bottom popups go through their own helper
 * and ignore autoClose, and any other popup is passed to popup.l().
 */
package ui

import android.content.Context
import app.util.showBottomPopup
import app.util.showCenterPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView

fun show(context: Context, popup: BasePopupView, autoClose: Boolean = true) {
    when (popup) {
        is CenterPopupView -> context.showCenterPopup(popup, autoClose)
        is BottomPopupView -> context.showBottomPopup(popup)
        else -> popup.l()
    }
}
