/*
 * Pairs credit info with an IM conversation, and exposes the conversation through a second
 * property name.
 */
package app.chat

import app.model.CreditInfo
import com.tencent.imsdk.v2.V2TIMConversation

class ConversationItem(val info: CreditInfo, var imConversation: V2TIMConversation) {
    /**
     * Reads and writes go straight to imConversation, so setting either property changes what both
     * return.
     */
    var conversation: V2TIMConversation
        get() = imConversation
        set(value) { imConversation = value }
}
