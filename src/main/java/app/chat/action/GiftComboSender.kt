/*
 * Holds the shared combo state, comboCount and the sending flag, which ComboGiftCallback reads and
 * GiftSentCallback clears. sendGiftCombo raises sending and sends one request built from the gift,
 * using fallbacks for null fields. On either error or success it resets comboCount to 0 and
 * sending to false.
 */
package app.chat.action

import api.ApiClient
import api.ApiException
import app.common.sendRequest
import app.common.showToast
import app.prefs.UserCache
import app.util.AppUtils
import com.tencent.imsdk.v2.V2TIMManager
import im.custom.GiftInfo

object GiftComboSender {
    @JvmField var comboCount = 0
    @JvmField var sending = false
    var isSending: Boolean
        get() = sending
        set(value) { sending = value }
    val instance: GiftComboSender get() = this

    @JvmStatic
    fun sendGiftCombo(gift: GiftInfo, env: String, giftCount: Int, errorCallback: () -> Unit) {
        sending = true
        sendRequest(
            ApiClient.getInstance().giveGiftComboFast(
                gift.recordId ?: 0,
                gift.giftId ?: 1,
                AppUtils.parseImUserId(env),
                gift.type ?: 1,
                gift.num ?: 1,
                gift.coin ?: 1,
                giftCount
            ),
            { e ->
                if (e is ApiException) {
                    e.message?.let { GiftComboSender.showToast(it) }
                    // Only an error whose message contains this expiry text triggers
                    // errorCallback; other API errors just show their message.
                    if (e.message?.contains("连击时间已过") == true) errorCallback()
                } else {
                    GiftComboSender.showToast("网络请求异常")
                }
                comboCount = 0
                sending = false
            },
            { record ->
                record.user?.let { UserCache.update(it) }
                record.giftUser?.let {
                    GiftIdCache.ids
                    // History is fetched for the giver's IM id when giveId is present, otherwise
                    // for env itself.
                    val xinKey = it.giveId?.let { id -> AppUtils.toImUserId(id) } ?: env
                    // Loads the latest 10 one-to-one messages of that conversation for
                    // GiftHistoryCallback.
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(xinKey, 10, null, GiftHistoryCallback(it))
                }
                comboCount = 0
                sending = false
            }
        )
    }
}
