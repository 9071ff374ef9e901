/*
 * Renders lawn topics with author avatar and nick, content, comment count and a relative time, and
 * hands the tapped topic to onItemClick, which LawnTopicFragment sets.
 */
package app.lawn.forum

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import app.model.LawnComment
import app.common.formatRelativeTime
import app.common.setOnClickHandler

class LawnForumAdapter : BaseQuickAdapter<LawnComment, BaseViewHolder>(R.layout.item_lawn_forum, null) {

    var onItemClick: ((LawnComment) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LawnComment) {
        val topic = item
        holder.getView<AvatarView>(R.id.av_avatar).setUserDefault(topic.user)
        holder.getView<TextView>(R.id.tv_nick).text = topic.user.nick
        holder.getView<TextView>(R.id.tv_content).text = topic.content
        // The count is a number, so it is turned into a string before it is assigned as text.
        holder.getView<TextView>(R.id.tv_comment_num).text = topic.commentNum.toString()
        holder.getView<TextView>(R.id.tv_time).text = formatRelativeTime(topic.createTime)

        holder.itemView.setOnClickHandler { onItemClick?.invoke(topic) }
    }
}
