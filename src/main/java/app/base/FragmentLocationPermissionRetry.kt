/*
 * Keeps a request code with a weak reference to a BasePermissionFragment; the fragment's storage
 * path stores it in AppUtils.sharedScope.
 */
package app.base

import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

class FragmentLocationPermissionRetry<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>(
    fragment: BasePermissionFragment<VB, V, P>,
    val requestCode: Int
) {
    val fragmentRef: WeakReference<BasePermissionFragment<VB, V, P>> = WeakReference(fragment)
}
