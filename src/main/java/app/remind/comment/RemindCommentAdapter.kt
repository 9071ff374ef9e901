/*
 * Binds each FeedComment into an item_comment_remind row: the commenter's avatar and nick, a
 * thumbnail or text excerpt of the commented feed, the comment text, and a relative time with a
 * suffix. Clicks on the thumbnail and on the excerpt both reach onCommentClick, which the owning
 * fragment sets. A click on the comment text goes to CommentTextClickAction instead.
 * LoadMoreModule supplies the loadMoreModule that the fragment uses for paging.
 */
package app.remind.comment

import android.view.View
import android.widget.TextView
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.FeedComment
import app.prefs.UserCache
import app.util.AppUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import adapter.BaseListAdapter

class RemindCommentAdapter : BaseListAdapter<FeedComment>(R.layout.item_comment_remind), LoadMoreModule {

    /**
     * Set by the owning fragment; while it is null, thumbnail and excerpt clicks do nothing.
     */
    var onCommentClick: ((FeedComment) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FeedComment) {
        AvatarView.setUserDefault(holder.getView(R.id.iv_head), item.user)
        val iv_feed: RoundedImageView = holder.getView(R.id.iv_feed)
        // mediaType 0 sends the thumbnail to setHidden and the excerpt to setVisible; any other
        // value, including a null feed, does the reverse.
        if (item.feed?.mediaType == 0) {
            iv_feed.setHidden(false)
        } else {
            iv_feed.setVisible()
        }
        // Only the first entry of the comma-separated media string is loaded, so "a.jpg,b.jpg"
        // loads a.jpg; a null feed or media passes null.
        AppUtils.loadAvatar(iv_feed, item.feed?.media?.split(",")?.firstOrNull())
        iv_feed.setOnClickHandler(ItemClickAction(this, item))
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        if (item.feed?.mediaType == 0) {
            tv_content.setVisible()
        } else {
            tv_content.setHidden(false)
        }
        tv_content.text = item.feed?.content
        tv_content.setOnClickHandler(ContentClickAction(this, item))
        val ivVideoTag: View = holder.getView(R.id.iv_video_tag)
        // Only mediaType 2 makes the video tag visible; every other value, including a null feed,
        // takes setHidden.
        if (item.feed?.mediaType == 2) {
            ivVideoTag.setVisible()
        } else {
            ivVideoTag.setHidden(false)
        }
        holder.getView<View>(R.id.iv_feed)
        val tv_comment = holder.getView<TextView>(R.id.tv_comment)
        tv_comment.text = item.content
        // A tap on the comment text starts the reply flow and does not go through onCommentClick.
        tv_comment.setOnClickHandler(CommentTextClickAction(tv_comment, item))
        holder.setText(R.id.tv_comment, item.content)

        holder.getView<NickText>(R.id.tv_nick).refreshNick(item.user)
        // The suffix depends on whether replyUserId equals the cached UserCache.userId, which
        // marks a reply to the current user's comment, or not.
        holder.setText(
            R.id.tv_info, (item.createTime?.formatRelativeTime()) +
                    if (item.replyUserId == UserCache.userId) {
                        " 回复了你的评论"
                    } else {
                        " 评论你的动态"
                    }
        )
    }
}
