package app.chat.action

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/** Deletes IM conversations (with their messages). */
object ConversationActions {
    /** Deletes the conversation; onDone runs only once it is gone. */
    fun remove(conversationID: String?, onDone: () -> Unit) {
        if (conversationID.isNullOrEmpty()) return
        V2TIMManager.getConversationManager().deleteConversation(conversationID, object : V2TIMCallback {
            override fun onSuccess() = onDone()
            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun removeConversation(conversationID: String?) = remove(conversationID) {}
}
