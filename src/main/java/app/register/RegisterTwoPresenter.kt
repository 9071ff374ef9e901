/*
 * Requests an SMS code for a phone number, sending platform, channel, device model and system, and
 * AppUtils' id values. Success shows a toast and failure calls showError; neither runs when no
 * view is attached.
 */
package app.register

import androidx.lifecycle.w_2
import api.ApiClient
import app.base.BasePresenter
import app.chat.action.AppConfig
import app.common.cachedRequest
import app.common.showToast
import app.util.AppUtils

class RegisterTwoPresenter : BasePresenter<RegisterTwoView>() {
    fun getSms(phone: String) {
        val deviceInfo = w_2.i()
        ApiClient.getInstance().getPhoneSms(phone, "", AppConfig.PLATFORM, deviceInfo.model, deviceInfo.system,
            AppConfig.CHANNEL, AppUtils.getIdList(), AppUtils.getIdString())
            .cachedRequest()
            .subscribe({ view?.showToast("验证码已发送") }, { view?.showError(it) })
    }
}
