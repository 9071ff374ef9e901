/*
 * Shows top-level comments in three row shapes: plain, with embedded child replies, or with a
 * reply-count line. The object assigned to i returns a code for each position, and the puts in
 * init pair each code with a layout. b fills the views every layout shares, then the parts only
 * that code's layout has. Clicks from the row and from the nested CommentChildrenAdapter all reach
 * one CommentActionListener, told apart by action code.
 */
package app.lawn.comment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import app.model.Comment
import app.common.formatTimestamp
import app.common.setOnClickHandler
import nsfw.classifier.NsfwClassifier
import u3.a_2

class ForumCommentAdapter : a_2<Comment, BaseViewHolder>(0) {

    /**
     * Gets 0 for a row click, 2 for a long press, and 3 or 4 passed up unchanged from child rows.
     */
    var listener: CommentActionListener? = null

    /**
     * Reads through to data; assigning goes through setList instead of replacing the backing list
     * directly.
     */
    var items: MutableList<Comment>
        get() = data
        set(value) = setList(value)

    fun hasHeader() = hasHeaderLayout()

    init {

        // 0: single comment, 1: comment with child replies, 2: comment with more replies
        i = object : v3.a_2<Comment>(0){
            // A non-empty childrenList wins over replyNum: 2 children with replyNum 5 give 1, no
            // children with replyNum 3 give 2, and neither gives 0.
            override fun a(position: Int, data: List<Comment>): Int {
                val comment = data[position]
                val childrenNum = comment.childrenList?.size ?: 0
                val isMoreComment = comment.replyNum > 0
                val isLessComment = childrenNum > 0
                return when {
                    isLessComment -> 1
                    isMoreComment -> 2
                    else -> 0
                }
            }

        }

        i?.a?.put(0, R.layout.item_topic_comment_single)
        i?.a?.put(1, R.layout.item_topic_comment_less)
        i?.a?.put(2, R.layout.item_topic_comment_more)
    }

    override fun b(holder: BaseViewHolder, item: Comment) {
        holder.run {
            val comment = item
            getView<AvatarView>(R.id.av_avatar).setUserDefault(comment.user)
            getView<TextView>(R.id.tv_nick).text = comment.user.nick
            getView<TextView>(R.id.tv_time).text = comment.createTime.formatTimestamp("MM-dd HH:mm")
            getView<TextView>(R.id.tv_comment).text = comment.content

            itemView.setOnClickHandler {
                listener?.onCommentAction(0, comment)
            }
            NsfwClassifier.onLongClick(itemView) {
                listener?.onCommentAction(2, comment)
            }
            // Branches on the code computed above, so only the layouts that contain rv_children or
            // tv_reply are asked for them.
            when (holder.itemViewType) {
                1 -> {
                    val rvChildren = getView<RecyclerView>(R.id.rv_children)
                    rvChildren.layoutManager = LinearLayoutManager(rvChildren.context)
                    // A fresh child adapter and layout manager are set on each bind, so a recycled
                    // row shows this comment's children rather than the previous ones.
                    val adapter = CommentChildrenAdapter()
                    adapter.onChildClick = { action, comment: Comment ->
                        listener?.onCommentAction(action, comment)
                    }
                    comment.childrenList?.let { adapter.setList(it) }
                    rvChildren.adapter = adapter
                }
                2 -> {
                    val tvReply = holder.getView<TextView>(R.id.tv_reply)
                    tvReply.text = "共有 ${comment.replyNum} 条回复 "
                }
            }
        }
    }

    interface CommentActionListener {
        fun onCommentAction(action: Int, comment: Comment)
    }
}
