/*
 * Posts MatchSuccess when a user was matched and otherwise shows a toast; the activity finishes in
 * both cases.
 */
package callback

import android.app.Activity
import app.common.showToast
import app.model.UserProfile2
import event.MatchSuccess
import org.greenrobot.eventbus.EventBus

class MatchUserSuccess(private val activity: Activity) : (UserProfile2?) -> Unit {
    override fun invoke(user: UserProfile2?) {
        if (user != null) EventBus.getDefault().post(MatchSuccess(user)) else activity.showToast("暂时没有匹配到合适的人")
        activity.finish()
    }
}
