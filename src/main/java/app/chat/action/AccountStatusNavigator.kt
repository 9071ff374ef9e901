/*
 * Routes a freshly loaded session to a screen: account status is checked first and user status
 * second, after any function-control flags are copied into AppConfig and AppState. Account status
 * 0 or 2 stores the account and then branches on user status. Status 1 stores the account and
 * opens the data-init screen, 99 only shows a ban toast, and any other value shows a generic error
 * toast. Most routes that open a screen also finish the calling activity, so the caller should
 * expect to be closed.
 */
package app.chat.action

import android.app.Activity
import api.ApiClient
import app.common.showToast
import app.common.subscribeSimple
import app.event.LoginSuccessEvent
import app.model.UserSession
import app.prefs.AuthManager
import app.prefs.UserCache
import app.util.AppState
import com.amap.api.mapcore.util.CommonHelper
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.entry.init.InitDataOneActivity
import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungHomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungPassWordActivity
import org.greenrobot.eventbus.EventBus

/**
 * 根据账号状态与用户状态将用户路由到对应页面。
 */
object AccountStatusNavigator {

    fun handleAccountDetail(accountDetail: UserSession, activity: Activity) {
        accountDetail.run {
            // functionControl is optional; when it is null, AppConfig.functionControl and
            // AppState.enabledFlag keep their previous values.
            val control = functionControl
            if (control != null) {
                AppConfig.functionControl = control
                AppState.enabledFlag = control.noAskPhotoPerFor36
            }
        }
        val tag = accountDetail.account.status
        if (tag == 0 || tag == 2) {
            AuthManager.update(accountDetail.account)
            val tag2 = accountDetail.user.status
            // User status 0 or 1 is a normal user: the profile is cached first, then
            // UserCache.isYoungMode chooses between the young-mode request and the home screen.
            if (tag2 == 0 || tag2 == 1) {
                accountDetail.user.apply {
                    UserCache.update(this)
                    if (UserCache.isYoungMode) {
                        // In young mode the activity is finished only inside the response
                        // callback. If use is false, the user goes to the password screen with 3
                        // and the server's reason or a default text; if use is true,
                        // YoungHomeActivity opens.
                        subscribeSimple(ApiClient.instance.youngStatusInfo()) {
                            if (!it.use) { // 去输入密码
                                YoungPassWordActivity.launch(
                                    3,
                                    it.reason ?: " 关闭青少年模式",
                                    activity
                                )
                            } else { // 进入青少年模式
                                CommonHelper.startActivity(activity, YoungHomeActivity::class.java, emptyArray())
                            }
                            activity.finish()
                        }
                    } else {
                        HomeActivity.HomeActivityLauncher.startHome(activity)
                        activity.finish()
                        // LoginSuccessEvent is posted only on this non-young path, after the home
                        // screen starts and the activity finishes.
                        EventBus.getDefault().post(LoginSuccessEvent())
                    }
                }
            } else {
                // User statuses other than 97, 98 and 99 match nothing here, so nothing opens and
                // no toast appears.
                when (tag2) {
                    98, 97 -> {
                        UserCache.update(accountDetail.user)
                        // Statuses 97 and 98 still cache the user, then open the status screen
                        // with 0 and an empty string.
                        AccountUserStatusActivity.StatusNavigator.start(
                            0,
                            "",
                            activity
                        )
                        activity.finish()
                    }
                    99 -> {
                        val string: String = activity.getString(R.string.text_user_ban_warn)
                        showToast(this, string)
                        // A banned user's cached data is deleted and the splash screen starts, but
                        // the current activity is not finished here.
                        UserCache.delete()
                        CommonHelper.startActivity(activity, FlashActivity::class.java, emptyArray())
                    }
                }
            }
        } else if (tag == 99) {
            // A banned account only gets a toast: no session data is stored and no screen changes.
            val string: String = activity.getString(R.string.text_user_ban_warn)
            showToast(this, string)
        } else if (tag == 1) {
            // Status 1 stores the account but skips every user-status check.
            AuthManager.update(accountDetail.account)
            CommonHelper.startActivity(activity, InitDataOneActivity::class.java, emptyArray())
            activity.finish()
        } else {
            showToast(this, "异常状态，请尝试更新版本或联系官方")
        }
    }

}
