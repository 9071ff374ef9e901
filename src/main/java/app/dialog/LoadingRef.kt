package app.dialog

import app.util.AppUtils
import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

/** The loading dialog slot the publish chain writes: the same one AppUtils.loadingDialogRef holds, which the screens dismiss. */
@Suppress("UNCHECKED_CAST")
var mLoading: WeakReference<LoadingDialog>?
    get() = AppUtils.loadingDialogRef as WeakReference<LoadingDialog>?
    set(value) {
        AppUtils.loadingDialogRef = value
    }
