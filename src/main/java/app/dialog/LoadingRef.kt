package app.dialog

import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

var mLoading: WeakReference<LoadingDialog>? = null
