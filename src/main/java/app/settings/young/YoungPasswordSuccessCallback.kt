/*
 * Stores the returned UserProfile2 in UserCache, then calls e5_2.d with the activity and
 * YoungHomeActivity's class. It posts OpenEvent(true), the opposite flag to the password and SMS
 * callbacks.
 */
package app.settings.young

import app.event.OpenEvent
import app.model.UserProfile2
import app.prefs.UserCache
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.mine.setting.young.YoungHomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungPassWordActivity
import org.greenrobot.eventbus.EventBus

class YoungPasswordSuccessCallback(private val activity: YoungPassWordActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val it = p1 as UserProfile2
        UserCache.update(it)
        e5_2.d(activity, YoungHomeActivity::class.java)
        EventBus.getDefault().post(OpenEvent(true))
    }
}
