/*
 * Lets the user pick conversations to delete from a paged list fetched from the Tencent IM
 * conversation manager. loadConversations asks for pages of 50 starting at nextSeq and wraps each
 * conversation in a ConversationItem with a User built from it. It then either replaces the
 * adapter list or appends only the items whose id is not already shown. The adapter's load-more
 * hook fetches further pages, and its selection callback toggles the delete button.
 */
package com.lanvetra.xin.view.home.message.conversation

import conversation.ConversationAdapter2
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.databinding.SelectConversationBinding
import app.chat.ConversationItem
import app.common.setHidden as hide
import app.common.setOnClickHandler
import app.common.setVisible as show
import app.common.showToast
import im.DeleteConversationCallback
import java.util.ArrayList
import model.User
import app.util.parseId

class MoreSelectConversationActivity : BaseActivity<SelectConversationBinding, app.base.BaseView, app.base.BasePresenter<app.base.BaseView>>(false), ConversationAdapter2.SelectionListener {

    private val adapter = ConversationAdapter2()
    /**
     * Set once the server reports the last page; while it is set, a non-reset load ends load-more
     * without a request.
     */
    private var finished = false
    /**
     * Paging cursor; 0 means start from the beginning.
     */
    private var nextSeq: Long = 0L
    /**
     * True when the next page should replace the list instead of appending to it.
     */
    @JvmField var replaceList = true

    override fun initView() {

        binding.titleBar.tvTitle.text = "选择删除会话用户"
        binding.titleBar.ivBack.setOnClickHandler { finish() }

        binding.rvConversation.layoutManager = LinearLayoutManager(this)
        binding.rvConversation.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadConversations(false) }
        adapter.listener = this
        loadConversations(true)

        binding.tvDelete.setOnClickHandler {
            val selectedIds = adapter.selectedIds
            if (selectedIds.isNotEmpty()) {
                // The callback gets the same ids; finish does not wait for it.
                V2TIMManager.getConversationManager().deleteConversationList(selectedIds, true, DeleteConversationCallback(selectedIds))
            }
            finish()
        }
    }

    /**
     * Load conversations.
     *
     * @param reset Whether to refresh.
     */
    fun loadConversations(reset: Boolean) {

        // Nothing more to load.
        if (finished && !reset) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }

        // Reset.
        if (reset) {
            // Clearing all three makes the next page start from the beginning and replace the list
            // rather than merge into it.
            finished = false
            nextSeq = 0L
            replaceList = true
        }

        // Perform request.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {

                // Process.
                if (result != null) {
                    result.conversationList?.map {
                        ConversationItem(
                            User().apply {
                                id = parseId(it.userID)
                                nick = it.showName
                                avatar = it.faceUrl.replace("https://cdn.example/", "")
                            },
                            it
                        )
                    }?.toMutableList()?.let { newList ->

                        // Set list.
                        if (replaceList) {
                            // The first page after a reset replaces everything; clearing the flag
                            // makes later pages append.
                            adapter.setList(newList)
                            replaceList = false

                        } else {
                            val oldList = adapter.data
                            val finalList = ArrayList<ConversationItem>()
                            for (item in newList) {
                                // Skips ids already shown, e.g. a page with ids 5 and 7 over a
                                // list holding 7 appends only 5; each new item scans the whole
                                // list.
                                if (!oldList.any { it.info.id == item.info.id }) {
                                    finalList.add(item)
                                }
                            }
                            adapter.addData(finalList)
                        }

                        // Load more.
                        if (newList.isEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                // Finished.
                if (result != null && result.isFinished) {
                    finished = true
                    nextSeq = 0L
                } else if (result != null) {
                    nextSeq = result.nextSeq
                } else {
                    nextSeq = 0L
                }
            }

            override fun onError(code: Int, error: String?) {
                // Shows the SDK message, or fixed fallback text when it is null; the paging fields
                // are left unchanged.
                showToast(error ?: "会话记录获取失败")
            }

        })
    }

    /**
     * The argument is unused; the button's visibility follows whether any id is selected.
     */
    override fun onSelectionChanged(userConversation: ConversationItem) {
        if (adapter.selectedIds.isEmpty()) {
            binding.tvDelete.hide(false)
        } else {
            binding.tvDelete.show()
        }
    }

    override fun createBinding(): SelectConversationBinding {
        return SelectConversationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): Nothing? {
        return null
    }
}
