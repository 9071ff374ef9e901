/*
 * On click, calls dialog.b() when the cached user is real or needs no real use; otherwise shows a
 * toast and leaves the dialog alone.
 */
package dialog.actions

import android.view.View
import app.prefs.UserCache
import com.lanvetra.xin.custom.dialog.NeedRealUseDialog
import app.common.showToast

internal class RealUseGateClick(
    private val dialog: NeedRealUseDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        if (UserCache.get()?.real == true) {
            dialog.b()
        } else if ((UserCache.get()?.needRealUse ?: 0) == 0) {
            dialog.b()
        } else {
            showToast(dialog, "认证后方可使用..")
        }
    }
}
