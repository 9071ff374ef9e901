/*
 * Parses a dice message's custom payload into a CustomMessage and marks, on the message itself,
 * whether this is its first processing. onGetDisplayString returns the parsed disPlay text, or an
 * empty string when nothing has been parsed.
 */
package app.chat.message

import android.text.TextUtils
import app.util.GsonHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import im.custom.CustomMessage

class DiceOrderMessageBean : TUIMessageBean() {
    var customData: CustomMessage? = null
    override fun onGetDisplayString() = if (customData?.disPlay == null) "" else customData!!.disPlay

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val gameOrderJson = v2TIMMessage.customElem.data.toString(Charsets.UTF_8)
        if (!TextUtils.isEmpty(gameOrderJson)) {
            try {
                customData = GsonHelper().fromJson(gameOrderJson, CustomMessage::class.java)
                // localCustomInt 为 1 表示该消息已处理过
                customData?.diceGame?.first = v2TIMMessage.localCustomInt != 1
                // The flag is read before it is set, so only the first pass over a message stores
                // true in diceGame.first. Every later pass stores false. The flag is set even when
                // diceGame is null.
                v2TIMMessage.localCustomInt = 1
            } catch (e: Exception) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = $e")
            }
        }
    }
}
