package callback

import android.app.Activity
import app.common.showToast
import app.model.UserProfile2
import event.MatchSuccess

class MatchUserSuccess(private val activity: Activity) : (UserProfile2?) -> Unit {
    override fun invoke(user: UserProfile2?) {
        if (user != null) pj.c_2.b().e(MatchSuccess(user)) else activity.showToast("暂时没有匹配到合适的人")
        activity.finish()
    }
}
