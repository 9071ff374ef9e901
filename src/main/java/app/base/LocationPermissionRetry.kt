/*
 * Holds a request code and a weak PermissionActivity reference, so holding it never keeps that
 * activity alive.
 */
package app.base

import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

class LocationPermissionRetry<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>(
    activity: PermissionActivity<VB, V, P>,
    val requestCode: Int
) {
    val activityRef: WeakReference<PermissionActivity<VB, V, P>> = WeakReference(activity)
}
