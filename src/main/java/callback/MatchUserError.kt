/*
 * Toasts the error message, or a fallback, then closes the activity.
 */
package callback

import android.app.Activity
import app.common.showToast

class MatchUserError(private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.showToast(error.message ?: "匹配失败")
        activity.finish()
    }
}
