// plain stand-in for the Alipay payment service
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity?) {
    fun payV2(orderInfo: String?, showPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to (orderInfo ?: ""))
}
