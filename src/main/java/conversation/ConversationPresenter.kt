/*
 * Loads the IM conversation list page by page, drops conversations it should not show, requests
 * user profiles for the rest and hands ConversationItems to the attached ConversationView.
 * loadConversations keeps a paging cursor in nextSeq and finished. Passing action = true resets
 * that cursor to start over, while other calls continue from the last page. onConversationsChanged
 * filters a pushed batch the same way and sends its own profile request. renderConversations pairs
 * each conversation with a profile, building a fallback profile when none matches.
 */
package conversation

import api.ApiClient
import app.base.BasePresenter
import app.chat.ConversationItem
import app.chat.action.ConversationActions
import app.common.cachedRequest
import app.common.joinNonBlank
import app.common.logDebug
import app.common.showToast
import app.db.EventQueryHandler
import app.dispatch.PlayerListCommand
import app.dispatch.ResultCallbackAdapter
import app.dispatch3.UserListCommand
import app.model.UserProfile2
import app.util.AppUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ConversationPresenter : BasePresenter<ConversationView>() {
    private var finished = false
    var loading = false
    private var nextSeq: Long = 0

    /**
     * action = true restarts from the first page and false continues paging. Once the last page
     * has been seen, a call with false shows an empty list and returns without querying.
     */
    fun loadConversations(action: Boolean) {
        if (finished && !action) {
            (this.view as ConversationView?)?.showConversations(ArrayList())
            return
        }
        if (action) {
            nextSeq = 0
            finished = false
        }
        val conversationManager = V2TIMManager.getConversationManager()
        // Requests up to 50 conversations starting at nextSeq.
        conversationManager.getConversationList(
            nextSeq,
            50,
            object : V2TIMValueCallback<V2TIMConversationResult?> {
                override fun onError(code: Int, msg: String?) {
                    showToast(msg ?: "会话记录获取失败")
                }

                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    if (v2TIMConversationResult != null) {
                        if (v2TIMConversationResult.conversationList != null) {
                            val conversationList = v2TIMConversationResult.conversationList
                            this@ConversationPresenter.logDebug("updateConversation")
                            val data =
                                conversationList as Iterable<V2TIMConversation>
                            // 移除用户ID为空的会话
                            var desData = data.find {
                                it.userID == ""
                            }
                            if (desData != null) {
                                ConversationActions.removeConversation(desData.conversationID)
                            }
                            // 最后消息早于两天前的招呼会话会被移除
                            val minValue =
                                (System.currentTimeMillis() / 1000) - 2 * 24 * 60 * 60
                            this@ConversationPresenter.logDebug(minValue)
                            data.forEach {
                                if (AppUtils.isHelloPending(it)) {
                                    if ((it.lastMessage?.timestamp ?: 0L) < minValue) {
                                        ConversationActions.removeConversation(it.conversationID)
                                    }
                                }
                            }

                            // The removal calls do not change data, so the display list is
                            // filtered again here, leaving out empty-userID and hello-pending
                            // conversations.
                            val idData = data.filter { it.userID != "" }
                            val messageData =
                                idData.filter { !AppUtils.isHelloPending(it) }
                            // If nothing is left to show, an empty list is shown and no profile
                            // request is made.
                            if (messageData.isNullOrEmpty()) {
                                (view as ConversationView?)?.showConversations(ArrayList())
                            } else {
                                // Each userID is parsed to a key and all keys are joined with
                                // commas into one profile request. Both subscribers get
                                // messageData so that results can be matched back to
                                // conversations.
                                cachedRequest(
                                    ApiClient.instance.getUserList(
                                        joinNonBlank(",",
                                            messageData.map {
                                                AppUtils.parseXinKey(it.userID).toString()
                                            })
                                    )
                                )
                                    .subscribe(
                                        PlayerListCommand(
                                            4, this@ConversationPresenter,
                                            messageData
                                        ),
                                        ResultCallbackAdapter(this@ConversationPresenter, messageData) as rx.functions.Action1<Throwable>
                                    )
                            }
                        }
                    }
                    // The cursor is updated on every success, even when the result is null. A
                    // finished page marks paging done and resets nextSeq to 0; otherwise the
                    // server's nextSeq is kept for the next call.
                    if (v2TIMConversationResult?.isFinished == true) {
                        finished = true
                        nextSeq = 0
                    } else {
                        nextSeq = if (v2TIMConversationResult != null) {
                            v2TIMConversationResult.nextSeq
                        } else {
                            0
                        }
                    }
                }
            })
    }

    /**
     * Only the first conversation in the batch decides the branch. If it is hello-pending, the
     * whole batch is skipped; if its userID is empty, it is removed and the rest are not
     * processed.
     */
    fun onConversationsChanged(conversations: List<V2TIMConversation>) {
        logDebug("xinConversation")
        if (conversations.firstOrNull()?.let { AppUtils.isHelloPending(it) } == true) {
            // 招呼会话不在此处理
        } else {
            if (conversations.firstOrNull()?.userID == "") {
                ConversationActions.removeConversation(conversations.firstOrNull()?.conversationID)
            } else {
                // 招呼会话和用户ID为空的会话不在此处理
                val messageData = conversations.filter { it.userID != "" && !AppUtils.isHelloPending(it) }
                // Sends the same kind of profile request as the paging path, but with different
                // subscribers.
                cachedRequest(
                    ApiClient.instance.getUserList(
                        joinNonBlank(",", messageData.map {
                            val xinKey = AppUtils.parseXinKey(it.userID)
                            xinKey.toString()
                        })
                    )
                )
                    .subscribe(
                        EventQueryHandler(
                            3,
                            this,
                            messageData
                        ),
                        UserListCommand(5, this, messageData)
                    )
            }
        }
    }

    fun renderConversations(
        profiles: List<UserProfile2>,
        conversations: List<V2TIMConversation>,
        append: Boolean
    ) {
        val items: ArrayList<ConversationItem> = ArrayList()
        // Items keep the order of conversations. Each conversation's userID is parsed and compared
        // with every profile's id until one matches.
        for (conversation in conversations) {
            var find = profiles.find {
                var xinKey = AppUtils.parseXinKey(conversation.userID)
                xinKey == it.id
            }
            // When no profile matches, one is built from the conversation's own face URL and
            // display name, so the row can still render.
            if (find == null) {
                find = UserProfile2()
                find.id = AppUtils.parseXinKey(conversation.userID)
                find.avatar = conversation.faceUrl.orEmpty()
                find.nick = conversation.showName
            }
            val item = ConversationItem(find, conversation)
            items.add(item)
        }
        // append decides whether the items go to appendConversations or to showConversations.
        if (append) {
            (this.view as ConversationView?)?.appendConversations(items)
        } else {
            (this.view as ConversationView?)?.showConversations(items)
        }
    }

    /**
     * Forwards to renderConversations with the same arguments.
     */
    fun updateConversations(profiles: List<UserProfile2>, conversations: List<V2TIMConversation>, append: Boolean) =
        renderConversations(profiles, conversations, append)
}
