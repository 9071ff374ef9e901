package app.im

import app.common.logDebug
import app.common.showToast
import app.prefs.UserCache
import com.lanvetra.xin.App
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager
import com.tencent.qcloud.tuicore.interfaces.TUICallback

/**
 * Used for the re-login after onUserSigExpired. Its behaviour is the same as ImLoginCallback.
 */
class ImLoginCallbackAlt : TUICallback() {
    override fun onSuccess() {
        logDebug(this, "dev_i", "IM登录成功")
        TUIOfflinePushManager.getInstance().registerPush(
            "{'huaweiPushBussinessId':'HUAWEI_BUSINESS_ID','xiaomiPushBussinessId':'XIAOMI_BUSINESS_ID','xiaomiPushAppId':'XIAOMI_APP_ID','xiaomiPushAppKey':'XIAOMI_APP_KEY','vivoPushBussinessId':'VIVO_BUSINESS_ID','oppoPushBussinessId':'OPPO_BUSINESS_ID','oppoPushAppKey':'OPPO_APP_KEY','oppoPushAppSecret':'OPPO_APP_SECRET'}",
            App.instance
        )
    }

    override fun onError(code: Int, msg: String) {
        showToast("聊天服务器登录失败，请退出重新登录")
        // Every login error clears the user cache with true. The code and msg are ignored.
        UserCache.delete(true)
    }
}
