/*
 * Asks for runtime permissions, taking the request code first; the results arrive in the
 * activity's onRequestPermissionsResult with the same code.
 */
package app.compat

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionRequester {
    fun request(requestCode: Int, activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
