/*
 * Handles a successful gift send by refreshing the cached user and, when more than one gift was
 * given, loading the last 10 messages with the giftIds user. It then clears
 * GiftComboSender.sending but leaves comboCount, posts a SendUserEvent and runs the optional
 * giftSent callback.
 */
package app.chat.action

import app.event.SendUserEvent
import app.model.GiftRecord
import app.prefs.UserCache
import app.util.AppUtils
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus

class GiftSentCallback(private val giftIds: Long, private val giftSent: (() -> Unit)?) : (GiftRecord) -> Unit {
    override fun invoke(e: GiftRecord) {
        e.user?.let { UserCache.update(it) }
        val giftUser = e.giftUser
        if (giftUser != null && giftUser.num > 1) {
            GiftIdCache.ids
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(AppUtils.toImUserId(giftIds), 10, null, GiftHistoryCallback(giftUser))
        }
        GiftComboSender.sending = false
        EventBus.getDefault().post(SendUserEvent(giftIds))
        giftSent?.invoke()
    }
}
