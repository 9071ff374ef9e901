/*
 * Keeps a request code together with a weak reference to a PermissionActivity, so holding it never
 * keeps the activity alive.
 */
package app.base

import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

class CameraPermissionRetry<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>(
    activity: PermissionActivity<VB, V, P>,
    val requestCode: Int
) {
    val activityRef: WeakReference<PermissionActivity<VB, V, P>> = WeakReference(activity)
}
