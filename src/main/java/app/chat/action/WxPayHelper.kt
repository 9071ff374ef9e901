/*
 * Sends a WeChat Pay request built from a WxPayRequest and keeps the caller's callback in the
 * shared callback field, replacing any earlier one.
 */
package app.chat.action

import app.model.WxPayRequest
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.ActivityTracker

object WxPayHelper {
    var callback: WxPayCallback? = null

    fun pay(wxPay: WxPayRequest, payCallback: WxPayCallback) {
        callback = payCallback
        val api = WXAPIFactory.createWXAPI(ActivityTracker.currentActivity, wxPay.appId)
        if (!api.isWXAppInstalled) {
            payCallback.onError("微信客户端未安装")
        }
        // Each PayReq field is copied one to one from wxPay, and the Boolean that sendReq returns
        // is not used.
        val req = PayReq()
        req.appId = wxPay.appId
        req.partnerId = wxPay.partnerId
        req.prepayId = wxPay.prepayId
        req.packageValue = wxPay.packageValue
        req.nonceStr = wxPay.nonceStr
        req.timeStamp = wxPay.timestamp
        req.sign = wxPay.sign

        api.sendReq(req)
    }

    interface WxPayCallback {
        fun onSuccess()

        fun onError(subscriber: String)
    }
}
