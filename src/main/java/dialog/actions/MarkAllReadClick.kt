/*
 * Marks each one-to-one conversation as read. It pages through the conversation list 100 at a time
 * and calls markC2CMessageAsRead for every entry that has a userID.
 */
package dialog.actions

import android.view.View
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

internal object MarkAllReadClick : (View) -> Unit {
    override fun invoke(view: View) {
        markPage(0)
    }

    /**
     * Each successful page requests the next one from nextSeq until isFinished is true. An error
     * stops the paging with no message, so later pages stay unread.
     */
    private fun markPage(seq: Long) {
        V2TIMManager.getConversationManager().getConversationList(seq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                result.conversationList.forEach { c ->
                    c.userID?.let { V2TIMManager.getMessageManager().markC2CMessageAsRead(it, null) }
                }
                if (!result.isFinished) markPage(result.nextSeq)
            }

            override fun onError(code: Int, desc: String?) = Unit
        })
    }
}
