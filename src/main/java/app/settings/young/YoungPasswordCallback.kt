/*
 * Handles a result from the password screen. It stores the returned UserProfile2 in UserCache
 * before launching the home screen, then posts OpenEvent(false).
 */
package app.settings.young

import app.event.OpenEvent
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungPassWordActivity
import org.greenrobot.eventbus.EventBus

class YoungPasswordCallback(private val activity: YoungPassWordActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        UserCache.update(p1 as UserProfile2)
        HomeActivity.HomeActivityLauncher.startHome(activity)
        EventBus.getDefault().post(OpenEvent(false))
    }
}
