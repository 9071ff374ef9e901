// wrapper handing on to androidx.core (ContextCompat)
package content

import android.content.Context
import androidx.core.content.ContextCompat

object ContextUtils {
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
