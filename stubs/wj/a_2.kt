// working replacement for EasyPermissions (hasPermissions)
package wj

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object a_2 {
    /**
     * A null context gives false; EasyPermissions throws.
     */
    @JvmStatic
    fun a(context: Context?, vararg perms: String): Boolean =
        context != null && perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
