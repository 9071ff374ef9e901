/*
 * Stores onGranted as the activity's locationCallback. If the permissions in z5_2.d are already
 * held, it runs that callback at once; otherwise it puts a LocationPermissionRetry into z5_2.e and
 * asks through PermissionRequester with code 1.
 */
package app.base

import app.compat.PermissionRequester
import app.permission.PermissionChecker
import com.amap.api.mapcore.util.z5_2

class RequestPermissionAction(
    private val activity: PermissionActivity<*, *, *>,
    private val onGranted: (() -> Unit)?,
    private val requestCode: Int,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            locationCallback = onGranted
            val permissions = z5_2.d
            if (PermissionChecker.hasPermissions(activity, *permissions)) {
                // With no callback, onPermissionHandled(1, requestCode) runs instead; the callback
                // is then cleared so it cannot fire twice.
                activity.locationCallback?.invoke() ?: run {
                    activity.onPermissionHandled(1, requestCode)
                }
                activity.locationCallback = null
            } else {
                z5_2.e = LocationPermissionRetry(activity, requestCode)
                PermissionRequester.request(1, activity, permissions)
            }
        }
    }
}
