/*
 * Binds reply comments into rows of one layout: avatar, nick, time as month-day hour:minute, and
 * text. A row click reports action 3 and a long press reports action 4 through onChildClick, which
 * ForumCommentAdapter sets to forward both codes to its own listener.
 */
package app.lawn.comment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import app.model.Comment
import app.common.formatTimestamp
import app.common.setOnClickHandler
import nsfw.classifier.NsfwClassifier

class CommentChildrenAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_topic_comment_children, null) {

    /**
     * Receives an action code and the comment; while it is null, taps and long presses do nothing.
     */
    var onChildClick: ((Int, Comment) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val comment = item
        holder.run {
            getView<AvatarView>(R.id.av_avatar).setUserDefault(comment.user)
            getView<TextView>(R.id.tv_nick).text = comment.user.nick
            getView<TextView>(R.id.tv_time).text = comment.createTime.formatTimestamp("MM-dd HH:mm")
            // A reply to a named user gets a prefix with that user's nick, e.g. nick Ann and
            // content hi yields 回复 Ann : hi.
            val commentStr: String? = if (comment.replyUser != null) {
                "回复 ${comment.replyUser?.nick} : ${comment.content}"
            } else {
                comment.content
            }
            getView<TextView>(R.id.tv_comment).text = commentStr

            itemView.setOnClickHandler {
                onChildClick?.invoke(3, comment)
            }
            NsfwClassifier.onLongClick(itemView) {
                onChildClick?.invoke(4, comment)
            }
        }
    }

}
