/*
 * Binds like-notification rows: the liker's avatar and nickname, a thumbnail or text excerpt of
 * the liked feed, and a relative-time line. Taps on the thumbnail or the text go to onItemClick,
 * which the owning fragment sets.
 */
package app.remind

import adapter.BaseListAdapter
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.formatRelativeTime
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.FeedNotice
import app.util.loadAvatar

class ThumbAdapter : BaseListAdapter<Any>(R.layout.item_thumb_remind), LoadMoreModule {

    /**
     * Null until assigned, and taps before that do nothing.
     */
    var onItemClick: ((entity: FeedNotice) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, item: Any) {
        val entity = item as FeedNotice

        val ivHead = holder.getView<AvatarView>(R.id.iv_head)
        ivHead.setUserDefault(entity.user)

        val ivFeed = holder.getView<RoundedImageView>(R.id.iv_feed)
        ivFeed.apply {
            // When mediaType is 0, the thumbnail is hidden and the text excerpt is shown instead.
            // Any other value, including a null feed, shows the thumbnail.
            if (entity.feed?.mediaType == 0) {
                setHidden(false)
            } else {
                setVisible()
            }

            // media is comma-separated and the first entry (a video's cover) is shown: "a.jpg,b.mp4"
            // loads a.jpg. A null feed or media passes null.
            loadAvatar(entity.feed?.media?.split(",")?.first())

            setOnClickHandler {
                onItemClick?.invoke(entity)
            }

        }

        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.apply {
            if (entity.feed?.mediaType == 0) {
                setVisible()
            } else {
                setHidden(false)
            }

            text = entity.feed?.content


            setOnClickHandler {
                onItemClick?.invoke(entity)
            }

        }

        val ivVideoTag = holder.getView<View>(R.id.iv_video_tag)
        ivVideoTag.apply {
            // Only mediaType 2 shows the video tag over the thumbnail. Every other value hides it,
            // so recycled cells do not keep it.
            if (entity.feed?.mediaType == 2) {
                setVisible()
            } else {
                setHidden(false)
            }
        }


        holder.getView<View>(R.id.iv_feed)


        val tvNick = holder.getView<NickText>(R.id.tv_nick)
        tvNick.refreshNick(entity.user)


        // Relative creation time followed by the fixed liked-your-post text.
        holder.setText(R.id.tv_info, "${entity.createTime?.formatRelativeTime()} 点赞了你的动态")
    }

}
