/*
 * Stores onGranted as the activity's cameraCallback, then calls z5_2.c with the activity and
 * request code.
 */
package app.base

import com.amap.api.mapcore.util.z5_2

class RetryPermissionAction(
    private val activity: PermissionActivity<*, *, *>,
    private val onGranted: (() -> Unit)?,
    private val requestCode: Int,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            cameraCallback = onGranted
            z5_2.c(activity, requestCode)
        }
    }
}
