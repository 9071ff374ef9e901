/*
 * Binds Feed items to list rows, picking one of three layouts by media type and filling nick, sex,
 * time, text, avatar, media, topic, location and counters. Taps become small function objects
 * holding the feed and this adapter; most of them report a numeric action code to actionListener,
 * which the host sets. feedType changes behaviour: 4 gates avatar and comment taps behind VIP for
 * non-VIP users, 5 hides the bottom bar and the more button, and 1 gets a message-style empty
 * view.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.l_2
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.db.DispatchListener
import app.model.Feed
import app.prefs.UserCache
import app.util.loadAvatar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.SexView
import com.lanvetra.xin.custom.view.feed.NineGridView
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.custom.view.topic.FeedTopicView
import extension.AdapterExtension
import itemtype.MultiTypeDelegate
import listadapter.BaseListAdapter
import ui.widget.EmptyActionView

class FeedAdapter @JvmOverloads constructor(
    val feedType: Int = 0,
) : BaseListAdapter<Feed>(0), AdapterExtension {

    /**
     * Receives the click handlers' codes: 0 for a row tap, 1 to thumb, 2 to un-thumb, 4 for more
     * and 6 for topic; while it is null, those taps do nothing.
     */
    var actionListener: FeedActionListener? = null

    class MediaTypeResolver : MultiTypeDelegate<Feed>(0) {

        // 0: text, 2: video, anything else is shown as image
        override fun getItemType(index: Int, data: MutableList<Feed>): Int {
            // An unknown value such as 3 or -1 falls to else and becomes type 1, so it is bound
            // with the image layout and NineGridView.
            return when (data[index].mediaType) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 1
            }
        }
    }

    init {
        // The layout keys match the item types returned above and the holder.itemViewType branches
        // in convert.
        multiTypeDelegate = MediaTypeResolver().apply {
            layoutIds.put(0, R.layout.item_feed_text)
            layoutIds.put(1, R.layout.item_feed_image)
            layoutIds.put(2, R.layout.item_feed_video)
        }
    }

    /**
     * Runs for each row it binds; rows are recycled, so each view that can hide is set visible or
     * hidden explicitly on every bind.
     */
    override fun convert(holder: BaseViewHolder, feed: Feed) {
        holder.getView<NickText>(R.id.tv_nick)
            .refreshNick(feed.user, false)
        holder.getView<SexView>(R.id.sv_sex)
            .bindUser(feed.user, false)
        holder.setText(R.id.tv_time, feed.info)
        holder.getView<TextView>(R.id.tv_content).apply {
            // Null or blank content hides the view rather than leaving an empty line.
            if (feed.content.isNullOrBlank()) setHidden(false)
            else {
                text = feed.content
                setVisible()
            }
        }
        // For feed type 4 and a non-VIP user, an avatar tap opens the VIP dialog through
        // OpenVipDialog, the same gate CommentClick uses.
        if (feedType == 4 && !UserCache.isVip()) {
            holder.getView<AvatarView>(R.id.av_head)
                .setUser(feed.user, false, OpenVipDialog(this))
        } else {
            holder.getView<AvatarView>(R.id.av_head)
                .setUserDefault(feed.user)
        }
        // Only types 1 and 2 have media views; text rows of type 0 skip this block.
        when (holder.itemViewType) {
            1 -> {
                holder.getView<NineGridView>(R.id.iv_image).apply {
                    setSinglePhotoRatio(1f)
                    // media is a comma-separated URL list, so "a,b,c" gives three grid cells and
                    // null leaves urls null.
                    urls = feed.media?.split(",")
                    setOnItemClickListener(DispatchListener<Any>(this, 7))
                }
            }
            2 -> {
                holder.getView<RoundedImageView>(R.id.iv_video).apply {
                    // The cover uses the first media entry while PlayVideoClick plays the last;
                    // for media "cover,clip" the cover shows "cover" and a tap plays "clip".
                    loadAvatar(feed.media?.split(",")?.firstOrNull() ?: "")
                    setOnClickHandler(PlayVideoClick(this, feed))
                }
            }
        }
        holder.getView<FeedTopicView>(R.id.ftv_topic).apply {
            if (feed.topic == null) setHidden(false)
            else {
                feed.topic?.let {
                    setTopic(it)
                    setOnClickHandler(TopicClick(feed, this@FeedAdapter))
                }
                setVisible()
            }
        }
        // Visibility follows city, but the shown text is locationStr; ll_location toggles with it
        // so the whole container hides too.
        holder.getView<TextView>(R.id.tv_location).apply {
            if (feed.city.isNullOrBlank()) {
                setHidden(false)
                holder.getView<View>(R.id.ll_location).setHidden(false)
            } else {
                text = feed.locationStr
                setVisible()
                holder.getView<View>(R.id.ll_location).setVisible()
            }
        }
        holder.setText(R.id.tv_thumbNum, feed.thumbStr)
        holder.setText(R.id.tv_commentNum, feed.commentStr)
        // No else branch is needed because feedType is fixed for the adapter's lifetime, so type 5
        // rows never need these views shown again.
        if (feedType == 5) {
            holder.getView<View>(R.id.cl_feed_bottom).setHidden(false)
            holder.getView<View>(R.id.iv_more).setHidden(false)
        }
        // The icon shows the thumb state at bind time; ThumbClick checks thumbed() again at tap
        // time to pick code 1 or 2.
        holder.getView<ImageView>(R.id.iv_thumb).apply {
            val resId =
                if (feed.thumbed()) R.drawable.ic_feed_thumb_yes
                else R.drawable.ic_feed_thumb_no
            l_2.q(this, resId)
            setOnClickHandler(ThumbClick(feed, this@FeedAdapter))
        }
        holder.getView<View>(R.id.iv_comment).apply {
            setOnClickHandler(CommentClick(this@FeedAdapter, feed, holder))
        }
        holder.getView<View>(R.id.iv_more).apply {
            setOnClickHandler(MoreClick(feed, this@FeedAdapter))
        }
        // A tap on the rest of the row reports action 0, with a transition bundle built from the
        // avatar.
        holder.itemView.apply {
            setOnClickHandler(ShareFeedItem(this@FeedAdapter, feed, holder))
        }
    }

    /**
     * Replaces the empty view on every data set: type 1 gets a message asking the user to follow
     * people, others inflate view_feed_empty, but only once the adapter is attached to a
     * RecyclerView.
     */
    override fun setNewData(data: MutableList<Feed>?) {
        super.setNewData(data)
        if (feedType == 1) {
            val emptyView = EmptyActionView(context)
            emptyView.showMessage("没有关注的人发布动态，快去添加关注的人吧..", null, null)
            setEmptyView(emptyView)
        } else {
            recyclerView?.run {
                val emptyView = LayoutInflater.from(context).inflate(
                    R.layout.view_feed_empty,
                    this, false
                )
                setEmptyView(emptyView)
            }
        }
    }

    /**
     * Implemented by the host to act on the numeric codes; opt is non-null only for code 0 when a
     * current activity exists.
     */
    interface FeedActionListener {
        fun onFeedAction(type: Int, feed: Feed, opt: Bundle?)
    }
}
