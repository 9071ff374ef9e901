/*
 * Shows a failed throw's message as a toast. A failure with no message shows nothing and changes
 * nothing.
 */
package app.bottle

import app.common.showToast
import app.prefs.AppSettings
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class ThrowBottleErrorHandler(private val dialog: ThrowBottleDialog) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val message = t.message ?: return
        dialog.showToast(message)
        // For this one server message, an empty string is stored under drift_skin, which replaces
        // the skin JSON saved by DriftSkinSelectAction.
        if (message == "漂流瓶皮肤不可用") {
            //缓存皮肤失效了
            AppSettings.updateByUser("drift_skin", "")
        }
    }
}
