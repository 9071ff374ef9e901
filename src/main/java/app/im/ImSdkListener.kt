package app.im

import app.common.showRemindDialog
import app.prefs.AuthManager
import app.util.ActivityTracker
import com.lanvetra.xin.App
import com.ralvebex.base.model.RemindInfo
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin

/**
 * This app id is passed to TUILogin.login by both re-login paths.
 */
private const val IM_SDK_APP_ID = 0

class ImSdkListener : V2TIMSDKListener() {
    override fun onUserSigExpired() {
        // Without a top activity no dialog is shown, so no re-login is attempted.
        val activity = ActivityTracker.currentActivity
        if (activity != null) {
            showRemindDialog(
                activity,
                RemindInfo("聊天服务器凭证过期，重新登录"),
                null
            ) {
                // The login runs only from the dialog's action and reuses the stored imId and
                // imToken.
                TUILogin.login(
                    App.instance,
                    IM_SDK_APP_ID,
                    AuthManager.imId,
                    AuthManager.imToken,
                    ImLoginCallbackAlt()
                )
            }
        }
    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        // Same flow as for an expired sig, but it uses ImLoginCallback instead of
        // ImLoginCallbackAlt.
        val activity = ActivityTracker.currentActivity
        if (activity != null) {
            showRemindDialog(
                activity,
                RemindInfo("聊天服务器被强制下线，重新登录"),
                null
            ) {
                TUILogin.login(
                    App.instance,
                    IM_SDK_APP_ID,
                    AuthManager.imId,
                    AuthManager.imToken,
                    ImLoginCallback()
                )
            }
        }
    }
}
