/*
 * Callback that ignores its argument, deletes the cached user data, then closes the account
 * screen.
 */
package account

import com.lanvetra.xin.view.home.mine.setting.account.AccountActivity
import app.prefs.UserCache

class AccountDeleteHandler(private val activity: AccountActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        //清除用户数据
        UserCache.delete()
        activity.finish()
    }

}
