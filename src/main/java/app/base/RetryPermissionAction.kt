package app.base

import com.amap.api.mapcore.util.z5_2

class RetryPermissionAction(
    private val presenter: PermissionActivity<*, *, *>,
    private val onGranted: (() -> Unit)?,
    private val requestCode: Int,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            val presenter = this
            // The callback is stored on the activity before the call below.
            cameraCallback = onGranted
            z5_2.c(presenter, requestCode)
        }
    }
}
