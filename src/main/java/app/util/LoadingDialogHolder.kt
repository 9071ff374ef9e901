/*
 * Typed view of AppUtils.loadingDialogRef: the getter's cast is unchecked, so a reference to
 * another type fails only when its dialog is used.
 */
package app.util

import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
object LoadingDialogHolder {
    var dialogRef: WeakReference<LoadingDialog>?
        get() = AppUtils.loadingDialogRef as WeakReference<LoadingDialog>?
        set(value) {
            AppUtils.loadingDialogRef = value as WeakReference<Any>?
        }
}
