/*
 * Handles a result from the SMS screen. It updates UserCache with the returned UserProfile2 before
 * launching the home screen, then posts OpenEvent(false).
 */
package app.settings.young

import app.event.OpenEvent
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungSmsActivity
import org.greenrobot.eventbus.EventBus

class YoungSmsCallback(private val activity: YoungSmsActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val it = p1 as UserProfile2
        UserCache.update(it)
        HomeActivity.HomeActivityLauncher.startHome(activity)
        EventBus.getDefault().post(OpenEvent(false))
    }
}
