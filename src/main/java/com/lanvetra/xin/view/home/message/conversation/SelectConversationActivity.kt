/*
 * Lists the user's recent instant-messaging conversations so one can be picked as the target of a
 * gift request. initView wires the list and starts the first load; each later page comes from the
 * load-more listener, and both paths go through loadConversations. That method pages through the
 * Tencent IM conversation list using the finished and nextSeq fields as a shared cursor, which the
 * SDK callback updates. Tapping a row opens a confirmation dialog, then sends askGift with the
 * user's id and the type taken from the intent.
 */
package com.lanvetra.xin.view.home.message.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.chat.ConversationItem
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.showToast
import app.common.subscribe
import conversation.SimpleConversationAdapter
import app.databinding.SelectConversationBinding
import app.model.UserProfile2
import app.util.AppUtils
import com.ralvebex.base.model.RemindInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class SelectConversationActivity : BaseActivity<SelectConversationBinding, app.base.BaseView, BasePresenter<app.base.BaseView>>(false), SimpleConversationAdapter.ItemClickListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Set once the SDK reports the last page, so that later load-more calls stop without querying
     * again. Only a reset clears it.
     */
    private var finished: Boolean = false
    /**
     * Paging cursor passed to getConversationList. A value of 0 starts from the first
     * conversation, and it returns to 0 on reset or after the last page.
     */
    private var nextSeq: Long = 0

    private val adapter = SimpleConversationAdapter()
    /**
     * Read once from the intent extra "type". In onItemClick, 1 and 2 pick the gift wording, and
     * any other value gives empty wording but is still sent as is.
     */
    private val conversationType: Int by lazy {
        intent.getIntExtra("type", DEFAULT_TYPE)
    }


    override fun createPresenter(): BasePresenter<app.base.BaseView>? {
        return null
    }

    override fun createBinding(): SelectConversationBinding {
        return SelectConversationBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding.titleBar.tvTitle.text = "选择最近聊天用户"
        binding.titleBar.ivBack.setOnClickHandler {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Load-more passes reset = false, so new pages are appended to what is already shown.
        adapter.loadMoreModule.setOnLoadMoreListener { loadConversations(false) }
        adapter.listener = this

        loadConversations(true)
    }

    /**
     * With reset true, this clears the cursor and replaces the list with the first page. With
     * false, it appends the next page, or just ends load-more once finished is set.
     */
    fun loadConversations(reset: Boolean) {
        if (finished && !reset) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }

        if (reset) {
            finished = false
            nextSeq = 0
        }

        // Requests up to 50 conversations starting at nextSeq. The result arrives asynchronously
        // in the callback below.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, object : V2TIMValueCallback<V2TIMConversationResult?> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                // Only users with an id above 300 are listed
                val userTransferList = result?.conversationList?.map {
                    userConversationToItem(it)
                }?.filter { it.info.id > 300 }?.toMutableList()
                if (userTransferList != null) {
                    if (reset) {
                        adapter.replaceAll(userTransferList)
                    } else {
                        // Appends only rows whose user id is not already shown. For example, if
                        // 401 is listed and the page returns 401 and 502, only 502 is added.
                        adapter.addItems(userTransferList.filter { ic -> null == adapter.getItems().find { it.info.id == ic.info.id } })
                    }
                    // Tells the load-more footer whether further pages exist, which controls
                    // whether scrolling to the end triggers another load.
                    if (result?.isFinished == true) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }

                // The cursor is updated even when the result carries no list. A null result sets
                // nextSeq to 0.
                if (result?.isFinished == true) {
                    finished = true
                    nextSeq = 0
                } else {
                    nextSeq = result?.nextSeq ?: 0
                }
            }

            // Only a toast is shown, with the SDK's description or fallback text. The cursor stays
            // unchanged, so the next load retries the same position.
            override fun onError(code: Int, desc: String?) {
                showToast(desc ?: "会话记录获取失败")
            }
        })
    }

    private fun userConversationToItem(con: V2TIMConversation): ConversationItem {
        val user = UserProfile2()
        user.id = AppUtils.parseLong(con.userID)
        user.nick = con.showName
        user.avatar = con.faceUrl.replace("https://media.example/", "")
        return ConversationItem(user, con)
    }

    @JvmField var replaceOnLoad: Boolean = true

    /**
     * Nothing is sent until the user confirms the dialog. The activity closes when the subscribed
     * askGift call reaches its callback.
     */
    override fun onItemClick(userConversation: ConversationItem) {
        val typeText = if (conversationType == 1) {
            "会员"
        } else if (conversationType == 2) {
            "青友币"
        } else ""
        showRemindDialog(this, RemindInfo("确定想请求‘${userConversation.info.nick}’ 赠送 $typeText?"), null) {
            subscribe(ApiClient.getInstance().askGift(userConversation.info.id, conversationType), null) {
                finish()
            }
        }
    }
}
