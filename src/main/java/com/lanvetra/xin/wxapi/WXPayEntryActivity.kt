/*
 * Hands each WeChat intent, whether at creation or re-delivered, to an IWXAPI that calls back
 * onResp. onResp reports a pay-type result to WxPayHelper's shared callback as success or error,
 * then closes the activity. If no callback is set, the result is not reported.
 */
package com.lanvetra.xin.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.action.WxPayHelper
import app.common.logDebug
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one rather than the launch
        // intent.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {

    }

    /**
     * 微信支付回调
     */
    override fun onResp(baseResp: BaseResp) {
        WxPayHelper.logDebug("zhou_i", baseResp?.errCode.toString())
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                WxPayHelper.callback?.onSuccess()
            } else {
                // A null or empty errStr adds no suffix; errStr "x" gives "支付失败（x）".
                val msg = baseResp.errStr.takeIf {
                    !it.isNullOrEmpty()
                }?.let { "（$it）" } ?: ""
                WxPayHelper.callback?.onError("支付失败$msg")
            }
        }
        // Runs for every response, including non-pay types, so the activity always closes after a
        // callback.
        finish()
    }
}
