/*
 * Ignores the reply while a combo request is in flight or comboCount is zero. Otherwise it reports
 * giftCount and, when giftCount equals GiftComboSender.comboCount, also sends the combo request.
 */
package app.chat.action

import im.custom.GiftInfo

class ComboGiftCallback(
    private val giftCount: Int,
    private val giftSent: (Int) -> Unit,
    private val gift: GiftInfo,
    private val comboGift: String,
    private val errorCallback: () -> Unit
) : ((Any) -> Unit) {
    override fun invoke(e: Any) {
        if (GiftComboSender.sending || GiftComboSender.comboCount == 0) return
        if (giftCount != GiftComboSender.comboCount) {
            giftSent(giftCount)
        } else {
            giftSent(giftCount)
            GiftComboSender.sendGiftCombo(gift, comboGift, giftCount, errorCallback)
        }
    }
}
