/*
 * Supplies the ViewSwitcher's child views: each is a centered, single-line TextView created in the
 * activity's context.
 */
package app.zensazo

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity

class PanelTextFactory(private val activity: ZensaZoActivity) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = TextView(activity).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }
}
