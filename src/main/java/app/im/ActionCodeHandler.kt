package app.im

import api.ActionCodeListener
import api.ApiResponse
import app.chat.action.AppConfig
import app.chat.dialogs.BuyCoinSheet
import app.common.showRemindDialog
import app.common.showToast
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.ralvebex.base.model.RemindInfo

/**
 * 描述：用来响应错误码的时候，作通用的一些事情，比如登录逻辑
 */
class ActionCodeHandler : ActionCodeListener {
    override fun actionCode(response: ApiResponse<*>) {
        // Codes without a branch here are ignored: there is no default branch.
        when (response.actionCode) {
            //token失效
            401 -> {
                showToast("令牌失效，请重新登录")
                // Passes false, unlike the IM login failure callbacks, which pass true.
                UserCache.delete(false)
            }
            101 -> {
                response.toastMessage?.let { this.showToast(it) }
            }
            202 -> {
                // These sheets and dialogs need an Activity. If no top activity is tracked, 202,
                // 201 and 203 do nothing.
                val activity = ActivityTracker.topActivity
                if (activity != null) {
                    val dialog = BuyCoinSheet(activity, null)
                    dialog.show()
                }
            }
            102 -> {
                AppConfig.loadVipList({ }, true)
            }
            103 -> {
                AppConfig.loadCoinPrices({ }, true)
            }
            201 -> {
                val activity = ActivityTracker.topActivity
                if (activity != null) {
                    AppUtils.showCenterPopup(activity, VipDialog(activity), true)
                }
            }
            203 -> {
                val activity = ActivityTracker.topActivity
                if (activity != null) {
                    // A null server message is shown as empty remind text.
                    showRemindDialog(activity, RemindInfo(response.message ?: ""), null) { }
                }
            }
        }
    }
}
