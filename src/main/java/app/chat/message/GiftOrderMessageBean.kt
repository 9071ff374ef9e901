/*
 * Parses a gift message into a CustomMessage and tags the message with the gift's record id.
 * onProcessMessage prefers the cloud custom data and falls back to the custom element bytes.
 * onGetDisplayString returns the parsed disPlay text, or an empty string.
 */
package app.chat.message

import app.util.GsonHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import im.custom.CustomMessage

class GiftOrderMessageBean : TUIMessageBean() {
    var customData: CustomMessage? = null
    override fun onGetDisplayString() = if (customData?.disPlay == null) "" else customData!!.disPlay

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // A null or whitespace-only cloudCustomData falls back to the UTF-8 element bytes.
        val customString =
            if (v2TIMMessage.cloudCustomData == null || v2TIMMessage.cloudCustomData.isBlank()) {
                v2TIMMessage.customElem.data.toString(Charsets.UTF_8)
            } else {
                v2TIMMessage.cloudCustomData
            }

        if (!customString.isNullOrEmpty()) {
            try {
                customData = GsonHelper().fromJson(customString, CustomMessage::class.java)
                // If recordId is 42, the local custom data becomes "gift_42". A missing giveGift
                // or recordId leaves the local data unchanged.
                customData?.giveGift?.recordId?.let {
                    v2TIMMessage.setLocalCustomData("gift_${it.toLong()}")
                }
            } catch (e: Exception) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = $e")
            }
        }
    }
}
