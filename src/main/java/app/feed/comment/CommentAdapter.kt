/*
 * Binds each FeedComment into an item_feed_comment row showing the avatar, nickname, relative
 * time, optional reply-to nickname and text. currentUserId decides which nicknames are flagged as
 * the viewer's own. Each row's click goes through CommentClickAction, which reads
 * onReplyClickListener only at click time, so the listener can be set or replaced after rows are
 * bound.
 */
package app.feed.comment

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText

import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible

import app.model.FeedComment

import adapter.BaseListAdapter

class CommentAdapter : BaseListAdapter<FeedComment>(R.layout.item_feed_comment) {

    internal var onReplyClickListener: ((FeedComment) -> Unit)? = null
    /**
     * Compared with each user id to flag the viewer's own nickname; stays 0L until the owner sets
     * it.
     */
    internal var currentUserId = 0L

    override fun convert(holder: BaseViewHolder, item: FeedComment) {
        val comment = item
        holder.getView<AvatarView>(R.id.av_avatar).setUser(comment.user, false, VoidAction)

        holder.getView<NickText>(R.id.tv_nick).refreshNick(comment.user, currentUserId == comment.user?.id)
        holder.getView<TextView>(R.id.tv_time).run { text = comment.createTime?.formatRelativeTime() }

        // todo 可以使用另一个类型的ViewHolder去实现，将这个独立出来
        if (comment.replyUser != null) {
            holder.getView<View>(R.id.ll_reply).setVisible()
            holder.getView<NickText>(R.id.nt_nick).refreshNick(comment.replyUser, currentUserId == comment.replyUser?.id)
        } else {
            holder.getView<View>(R.id.ll_reply).setHidden(false)
        }
        holder.getView<TextView>(R.id.tv_comment).text = comment.content

        // A new handler is made on each bind so it holds this row's comment.
        holder.itemView.setOnClickHandler(CommentClickAction(this, comment))
    }

}
