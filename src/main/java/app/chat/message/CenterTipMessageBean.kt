/*
 * Chat message bean that parses the custom element's UTF-8 JSON into CustomMessage and shows its
 * disPlay text, which is empty when the data was empty or failed to parse.
 */
package app.chat.message

import android.text.TextUtils
import app.util.GsonHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import im.custom.CustomMessage

class CenterTipMessageBean : TUIMessageBean() {
    var customData: CustomMessage? = null
    override fun onGetDisplayString() = customData?.disPlay ?: ""

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val json = v2TIMMessage.customElem.data.toString(Charsets.UTF_8)
        // Empty data leaves customData null, so the display string is empty.
        if (!TextUtils.isEmpty(json)) {
            try {
                customData = GsonHelper().fromJson(json, CustomMessage::class.java)
            } catch (e: Exception) {
                TUIChatLog.e("CenterTipMessageBean", "exception e = $e")
            }
        }
    }
}
