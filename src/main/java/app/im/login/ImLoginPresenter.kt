/*
 * Logs the current user into the IM service and handles the result. loginIm passes AuthManager
 * credentials to TUILogin together with a LoginCallback. Because LoginCallback is an inner class,
 * it shares the presenter's retryCount, so repeated failures escalate from a silent retry to a
 * dialog, and then to clearing the user cache. On success, the callback registers offline push and
 * refreshes the global unread count in ImState.
 */
package app.im.login

import app.base.BasePresenter
import app.common.cachedRequest
import app.common.logDebug
import app.common.showRemindDialog
import org.greenrobot.eventbus.EventBus
import app.event.UnReadMessageEvent
import app.im.ImState
import app.prefs.AuthManager
import app.prefs.UserCache
import app.util.ActivityTracker
import api.ApiClient
import com.lanvetra.xin.App
import com.ralvebex.base.model.RemindInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class ImLoginPresenter : BasePresenter<ImLoginView>() {
    companion object {
        private const val SDK_APP_ID = 0

        /**
         * Fetches the user's own info through cachedRequest. The success and error handlers are
         * both empty, so the caller sees neither the result nor any failure.
         */
        fun uploadSelfInfo() {
            ApiClient.instance.getSelfInfo().cachedRequest().subscribe({ }, { })
        }
    }

    // 立即登录IM
    fun loginIm() {
        TUILogin.login(
            App.instance,
            SDK_APP_ID,
            AuthManager.imId,
            AuthManager.imToken,
            LoginCallback()
        )
    }

    /**
     * Counts login retries. It is never reset in this class, so a later failure after a successful
     * login still continues the escalation.
     */
    private var retryCount = 0
    var loginStartTime = 0L
    var lastPushTime = 0L

    /**
     * Same as loginIm; this is the entry point for starting the first login.
     */
    fun init() = loginIm()

    inner class LoginCallback : TUICallback() {
        override fun onError(errorCode: Int, errorMessage: String?) {
            logDebug("dev_i", "im登录失败$errorCode-$errorMessage")
            // Trace: the first failure raises retryCount from 0 to 1 and retries silently. The
            // second failure shows a dialog, but only if an activity is in front; otherwise
            // nothing happens and the count stays 1. Any failure at count 2 or higher deletes
            // UserCache.
            when (retryCount) {
                0 -> {
                    retryCount++
                    loginIm()
                }
                1 -> {
                    val activity = ActivityTracker.currentActivity
                    if (activity != null) {
                        val remindInfo = RemindInfo("聊天服务器登录失败，重新登录")
                        // One dialog action deletes UserCache; the other raises retryCount to 2
                        // and tries the login again.
                        showRemindDialog(activity, remindInfo,
                            {
                                UserCache.delete()
                            },
                            {
                                retryCount++
                                loginIm()
                            })
                    }
                }
                else -> {
                    //清空一次数据
                    UserCache.delete()
                }
            }
        }

        // Push registration happens only after a successful login, and it is followed by a
        // one-time unread-count sync.
        override fun onSuccess() {
            logDebug("dev_i", "IM登录成功")
            val HUAWEI_PUSH_BUSINESSID = 25244L
            val XIAOMI_PUSH_BUSINESSID = 25200L
            val VIVO_PUSH_BUSINESSID = 25201L
            val OPPO_PUSH_BUSINESSID = 25203L
            val XIAOMI_PUSH_APPID = "YOUR_XIAOMI_PUSH_APP_ID"
            val XIAOMI_PUSH_APPKEY = "YOUR_XIAOMI_PUSH_APP_KEY"
            val OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APP_KEY"
            val OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APP_SECRET"
            // Builds a single-quoted JSON-like string that joins each vendor's business id with
            // its app id, key or secret, in the form TUIOfflinePushManager receives.
            val config = ("{'huaweiPushBussinessId':" + "'" + HUAWEI_PUSH_BUSINESSID + "'," +
                    "'xiaomiPushBussinessId':" + "'" + XIAOMI_PUSH_BUSINESSID + "'," +
                    "'xiaomiPushAppId':" + "'" + XIAOMI_PUSH_APPID + "',"
                    + "'xiaomiPushAppKey':" + "'" + XIAOMI_PUSH_APPKEY + "',"
                    + "'vivoPushBussinessId':" + "'" + VIVO_PUSH_BUSINESSID + "',"
                    + "'oppoPushBussinessId':" + "'" + OPPO_PUSH_BUSINESSID + "',"
                    + "'oppoPushAppKey':" + "'" + OPPO_PUSH_APPKEY + "',"
                    + "'oppoPushAppSecret':" + "'" + OPPO_PUSH_APPSECRET + "'}")
            TUIOfflinePushManager.getInstance().registerPush(config, App.instance)
            V2TIMManager.getConversationManager()
                .getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                    override fun onSuccess(integer: Long?) {
                        // A null count becomes 0, and the Long is narrowed to Int.
                        val unReadMsgCount = integer?.toInt() ?: 0
                        // The event is posted only on a change. For example, a stored count of 3
                        // with a new count of 3 posts nothing, while a new count of 5 stores 5 and
                        // posts UnReadMessageEvent(5, 0) on greenrobot's default bus.
                        if (ImState.unreadCount != unReadMsgCount) {
                            ImState.unreadCount = unReadMsgCount
                            EventBus.getDefault().post(
                                UnReadMessageEvent(
                                    ImState.unreadCount,
                                    0
                                )
                            )
                        }
                    }

                    // On failure, ImState.unreadCount keeps its previous value.
                    override fun onError(code: Int, desc: String?) {}
                })
        }
    }
}
