/*
 * Parses a chat message's custom payload into a CustomMessage and exposes its display text.
 * onProcessMessage decodes the custom element bytes as UTF-8 JSON into customData.
 * onGetDisplayString reads customData and returns an empty string until a parse succeeds.
 */
package app.chat.message

import android.text.TextUtils
import app.util.GsonHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import im.custom.CustomMessage

class CustomOrderMessageBean : TUIMessageBean() {
    var customData: CustomMessage? = null
    override fun onGetDisplayString() = if (customData?.disPlay == null) "" else customData!!.disPlay

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val gameOrderJson = v2TIMMessage.customElem.data.toString(Charsets.UTF_8)
        if (!TextUtils.isEmpty(gameOrderJson)) {
            try {
                customData = GsonHelper().fromJson(gameOrderJson, CustomMessage::class.java)
            } catch (e: Exception) {
                // A parse failure is only logged, so customData keeps its earlier value and no
                // exception reaches the chat kit.
                TUIChatLog.e("CustomOrderMessageBean", "exception e = $e")
            }
        }
    }
}
