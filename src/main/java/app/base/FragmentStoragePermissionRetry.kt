/*
 * Keeps a request code with a weak reference to a BasePermissionFragment; the fragment's location
 * path stores it in AppUtils.sharedDispatcher.
 */
package app.base

import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

class FragmentStoragePermissionRetry<VB : ViewBinding, V : BaseView, P : BasePresenter<V>>(
    fragment: BasePermissionFragment<VB, V, P>,
    val requestCode: Int
) {
    val fragmentRef: WeakReference<BasePermissionFragment<VB, V, P>> = WeakReference(fragment)
}
