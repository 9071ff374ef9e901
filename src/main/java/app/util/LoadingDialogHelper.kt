/*
 * Exposes AppUtils.loadingRef as a property; reads and writes go straight to it.
 */
package app.util

import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference

object LoadingDialogHelper {
    var dialogRef: WeakReference<out BasePopupView>?
        get() = AppUtils.loadingRef
        set(value) { AppUtils.loadingRef = value }
}
