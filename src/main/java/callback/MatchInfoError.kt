/*
 * Shows the error's message as a toast, or a fixed fallback text when it has none.
 */
package callback

import android.app.Activity
import app.common.showToast

class MatchInfoError(private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.showToast(error.message ?: "获取匹配信息失败")
    }
}
