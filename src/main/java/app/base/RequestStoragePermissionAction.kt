/*
 * Follows the same pattern for the array in z5_2.h. onGranted becomes storageCallback, and
 * runStorageCallback handles the case where the permissions are already held. Otherwise a
 * CameraPermissionRetry is stored in z5_2.i and PermissionRequester asks with code 3.
 */
package app.base

import app.compat.PermissionRequester
import app.permission.PermissionChecker
import com.amap.api.mapcore.util.z5_2

class RequestStoragePermissionAction(
    private val activity: PermissionActivity<*, *, *>,
    private val onGranted: (() -> Unit)?,
    private val requestCode: Int,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            storageCallback = onGranted
            val permissions = z5_2.h
            if (PermissionChecker.hasPermissions(activity, *permissions)) {
                runStorageCallback(requestCode)
            } else {
                z5_2.i = CameraPermissionRetry(activity, requestCode)
                PermissionRequester.request(3, activity, permissions)
            }
        }
    }
}
