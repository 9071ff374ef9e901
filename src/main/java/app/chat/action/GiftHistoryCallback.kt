/*
 * Handles loaded IM messages for one gift record: stores its ID in GiftIdCache, then in each
 * custom message whose gift matches, rewrites the gift count in cloudCustomData.
 */
package app.chat.action

import app.model.GiveRecord
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.custom.CustomMessage

class GiftHistoryCallback(private val giftUser: GiveRecord) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(messages: List<V2TIMMessage>?) {
        val recordId = giftUser.id ?: return
        // The ID is cached before the scan, even when no message matches.
        GiftIdCache.ids.add(recordId)
        messages?.forEach { msg ->
            if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return@forEach
            // Prefers non-blank cloudCustomData and falls back to the custom element's UTF-8
            // bytes; with neither, or unparsable JSON, the message is skipped.
            val json = msg.cloudCustomData?.takeIf { it.isNotBlank() }
                ?: msg.customElem?.data?.toString(Charsets.UTF_8) ?: return@forEach
            val custom = try {
                Gson().fromJson(json, CustomMessage::class.java)
            } catch (e: Exception) {
                null
            } ?: return@forEach
            val gift = custom.giveGift ?: return@forEach
            // Matches by the local tag or by record ID, e.g. for ID 42 either localCustomData
            // "gift_42" or gift.recordId 42.
            if (msg.localCustomData == "gift_$recordId" || gift.recordId == recordId) {
                gift.num = giftUser.num
                // Only the in-memory message object is changed here.
                msg.cloudCustomData = Gson().toJson(custom)
            }
        }
    }

    override fun onError(code: Int, desc: String?) {}
}
