/*
 * Callback that ignores its payload, sets the cached user's status to 0 (skipped when no user is
 * cached), opens the home screen and closes the status activity.
 */
package account.status

import app.prefs.UserCache
import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity
import com.lanvetra.xin.view.home.HomeActivity

/**
 * 重置账号状态并返回首页
 */
class LogoutHandler(val activity: AccountUserStatusActivity) : (Any) -> Unit {
    override fun invoke(data: Any) {
        UserCache.get()?.status=0
        HomeActivity.HomeActivityLauncher.startHome(activity)
        activity.finish()
    }
}
