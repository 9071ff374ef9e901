package app.util

import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
object LoadingDialogHolder {
    var dialogRef: WeakReference<LoadingDialog>?
        get() = AppUtils.activityRef as WeakReference<LoadingDialog>?
        set(value) {
            AppUtils.activityRef = value as WeakReference<Any>?
        }
}
