/*
 * Checks that every given permission is granted by delegating to PermissionsDispatcher's
 * PermissionUtils; isGranted is a second name for hasPermissions.
 */
package app.permission

import android.content.Context
import permissions.dispatcher.PermissionUtils

object PermissionChecker {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        PermissionUtils.hasSelfPermissions(context, *permissions)

    fun isGranted(context: Context, vararg permissions: String): Boolean = hasPermissions(context, *permissions)
}
