/*
 * Shows a code-sent toast on the activity and ignores the returned session.
 */
package app.callback

import android.app.Activity
import app.common.showToast
import app.model.UserSession

class SendSmsCallback(private val activity: Activity) : (UserSession?) -> Unit {
    override fun invoke(session: UserSession?) {
        activity.showToast("验证码已发送")
    }
}
