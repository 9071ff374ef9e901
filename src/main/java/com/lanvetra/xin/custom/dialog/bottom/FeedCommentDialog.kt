/*
 * Bottom sheet for commenting on a feed post. j() wires the send button to CommentSubmitAction,
 * swaps it for a muted label and toast handler when the cached user is banned from speaking, and
 * fills a horizontal strip with fourteen fixed emoji whose taps go to AppendTextAction. Views are
 * found by id on first access, and etContentOf() and hideDialog() expose the input field and the
 * popup's b() call.
 */
package com.lanvetra.xin.custom.dialog.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.AppendTextAction
import app.chat.dialogs.CommentSubmitAction
import app.chat.dialogs.EmojiAdapter
import app.chat.dialogs.MuteToastAction
import app.common.setOnClickHandler
import app.prefs.UserCache
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R

/**
 * 评论动态弹窗
 */
@SuppressLint("ViewConstructor")
class FeedCommentDialog(context: Context, val onSend: (String) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feed_comment
    }

    /**
     * The first access runs findViewById and the lazy delegate keeps that result for the dialog's
     * lifetime.
     */
    private val tvReply: TextView by lazy { findViewById(R.id.tv_reply) }
    private val mList: RecyclerView by lazy { findViewById(R.id.mList) }
    private val etContent: EditText by lazy { findViewById(R.id.et_content) }
    private val emojiAdapter = EmojiAdapter()

    fun etContentOf() = etContent

    fun hideDialog() = b()

    override fun j() {
        // Overwritten below for muted users, whose button is dimmed to half opacity and shows a
        // toast instead.
        tvReply.setOnClickHandler(CommentSubmitAction(this))
        if (UserCache.get()?.isBanWord() == true) {
            tvReply.text = "眩晕禁言中"
            tvReply.alpha = 0.5f
            tvReply.setOnClickHandler(MuteToastAction(this))
        }
        //Emoji表情
        mList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mList.adapter = emojiAdapter
        emojiAdapter.setList(
            listOf(
                "😁", "😂", "🤩", "🤭", "🤤",
                "😳", "😰", "❤️", "🐶", "🐱",
                "💖", "💣", "🌹", "💯"
            )
        )
        //设置点击事件
        emojiAdapter.onEmojiSelected = AppendTextAction(this)
    }
}
