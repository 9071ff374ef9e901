/*
 * Binds each Feed into an item_feed_user row: date, text, visibility label, image grid or video
 * cover, topic, location, thumb and comment counts. Taps are turned into ACTION_* codes and handed
 * to the FeedActionListener, except the comment icon, which opens FeedCommentDialog and posts the
 * comment itself. On success it bumps the count and refreshes that row. updateThumbState changes
 * thumb data and visible views in place from a FeedThumbEvent. The userId passed in only decides
 * which empty view is shown.
 */
package feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.ApiClient
import app.chat.action.PushStatistics
import app.common.formatTimestamp
import app.common.hidden
import app.common.setOnClickHandler
import app.common.showToast
import app.common.subscribe
import app.common.visible
import listener.ImageClickAction as ImageClickListener
import app.event.FeedThumbEvent
import app.listener.GridClickListener
import app.model.Feed
import app.util.showBottomPopup
import app.prefs.UserCache
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog
import com.lanvetra.xin.custom.view.feed.NineGridView
import com.lanvetra.xin.custom.view.topic.FeedTopicView
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import ui.adapter.BaseListAdapter
import ui.widget.EmptyActionView

class FeedAdapter(private val userId: Long) :
    BaseListAdapter<Feed, BaseViewHolder>(R.layout.item_feed_user), LoadMoreModule {

    /**
     * Codes passed as which to FeedActionListener.onFeedAction; FeedListFragment dispatches on
     * these values.
     */
    companion object {
        const val ACTION_CONTENT = 0
        const val ACTION_THUMB_NO = 1
        const val ACTION_THUMB_YES = 2
        const val ACTION_MORE = 4
        const val ACTION_TOPIC = 6
    }

    /**
     * While null, every row tap except the comment icon does nothing.
     */
    var listener: FeedActionListener? = null

    override fun convert(holder: BaseViewHolder, item: Feed) {
        val feed = item
        holder.setText(R.id.tv_month, item.createTime?.formatTimestamp("dd"))
        holder.setText(R.id.tv_time, item.createTime?.let { it.formatTimestamp("MM") + "月" })
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        if (item.content.isNullOrBlank()) {
            tvContent.hidden()
        } else {
            tvContent.text = item.content
            tvContent.visible()
        }

        val tvVisibility = holder.getView<TextView>(R.id.tv_visibility)
        // The visibility label is shown only on the viewer's own feeds.
        if (feed.user.isSelf) {
            // Codes other than 0 and 10 give an empty but still visible label.
            tvVisibility.text = when (feed.visibility) {
                0 -> "公开"
                10 -> "仅自己可见"
                else -> ""
            }
            tvVisibility.visible()
        } else {
            tvVisibility.hidden()
        }

        // A mediaType other than 0, 1 or 2 leaves the grid and video tag as the recycled holder
        // last set them.
        when (feed.mediaType) {
            0 -> {
                holder.getView<NineGridView>(R.id.iv_image).hidden()
                holder.getView<View>(R.id.iv_video_tag).hidden()
            }
            1 -> {
                val view = holder.getView<NineGridView>(R.id.iv_image)
                view.visible()
                // media is a comma-separated list of URLs, and each entry becomes one grid cell.
                view.setUrls(feed.media?.split(","))
                view.setOnItemClickListener(GridClickListener(view, 7))
                holder.getView<View>(R.id.iv_video_tag).hidden()
            }
            2 -> {
                val view = holder.getView<NineGridView>(R.id.iv_image)
                view.visible()

                // For video only the first media entry is used, as a cover; with null media the
                // single cell gets an empty URL.
                val cover = feed.media?.split(",")?.firstOrNull() ?: ""
                view.setUrls(listOf(cover))
                view.setOnItemClickListener(ImageClickListener(5, view, feed))
                holder.getView<View>(R.id.iv_video_tag).visible()
            }
        }

        val ftvTopic = holder.getView<FeedTopicView>(R.id.ftv_topic)
        if (feed.topic == null) {
            ftvTopic.hidden()
        } else {
            // The click handler is attached only inside this non-null branch.
            feed.topic?.let {
                ftvTopic.setTopic(it)
                ftvTopic.setOnClickHandler { listener?.onFeedAction(ACTION_TOPIC, feed) }
            }
            ftvTopic.visible()
        }

        val tvLocation = holder.getView<TextView>(R.id.tv_location)
        // Visibility is decided by city, but the displayed text is locationStr.
        if (item.city.isNullOrBlank()) {
            tvLocation.hidden()
            holder.getView<View>(R.id.ll_location).hidden()
        } else {
            tvLocation.text = feed.locationStr
            tvLocation.visible()
            holder.getView<View>(R.id.ll_location).visible()
        }

        holder.setText(R.id.tv_thumbNum, item.thumbStr)
        // Ban wins over secret, and secret over open. Open with commentNum 5 shows "5", while open
        // with 0 or null shows the plain comment label.
        val commentStr = when {
            item.isCommentBan -> "禁止"
            item.isCommentSecret -> "私密"
            item.isCommentOpen -> item.commentNum?.takeIf { it > 0 }?.toString() ?: "评论"
            else -> ""
        }
        holder.setText(R.id.tv_commentNum, commentStr)

        with(holder.getView<ImageView>(R.id.iv_thumb)) {
            setImageResource(if (feed.thumbed()) R.drawable.ic_feed_thumb_yes else R.drawable.ic_feed_thumb_no)
            // thumbed() is read when tapped, not when bound, so a later updateThumbState changes
            // which code is sent.
            setOnClickHandler { if (feed.thumbed()) listener?.onFeedAction(ACTION_THUMB_YES, feed) else listener?.onFeedAction(ACTION_THUMB_NO, feed) }
        }

        holder.getView<View>(R.id.iv_comment).setOnClickHandler {
            if (feed.isCommentBan) showToast("Ta设置了禁止评论")
            else {
                val dialog = FeedCommentDialog(context) { content ->
                    PushStatistics.recordTypeOne(feed.user.id, content)
                    // On success the row is found again by identity, since the list may have
                    // shifted while the request ran. Header rows are added to get the adapter
                    // position, and a missing item is skipped.
                    subscribe(ApiClient.getInstance().comment(feed.id, content, feed.user.id), serverCallback = {
                        feed.commentNumPlus()
                        val index = data.indexOfFirst { it === feed }
                        if (index >= 0) notifyItemChanged(index + headerLayoutCount)
                    })
                }
                context.showBottomPopup(dialog)
            }
        }

        holder.getView<View>(R.id.iv_more).setOnClickHandler { listener?.onFeedAction(ACTION_MORE, feed) }
        holder.itemView.setOnClickHandler { listener?.onFeedAction(ACTION_CONTENT, feed) }
    }

    /**
     * On the viewer's own list the empty state offers a shortcut to FeedPublishActivity; otherwise
     * the base empty view is used.
     */
    override fun refreshEmptyView() {
        if (UserCache.isSelf(userId)) {
            val view = EmptyActionView(context)
            view.showMessage("还没有发布过动态", "快去发布") { FeedPublishActivity.start(view.context) }
            setEmptyView(view)
        } else super.refreshEmptyView()
    }

    /**
     * Every item with a matching id is updated. Null thumbNum counts as 0, so a thumb gives 1 and
     * an unthumb gives -1.
     */
    fun updateThumbState(event: FeedThumbEvent) {
        data.forEachIndexed { index, item ->
            if (item.id == event.feedId) {
                item.thumbed = event.thumbed
                item.thumbNum = (item.thumbNum ?: 0) + if (event.thumbed) 1 else -1
                // getViewByPosition returns null for rows not on screen; those pick up the new
                // fields on their next convert.
                getViewByPosition(index, R.id.tv_thumbNum)?.let { (it as TextView).text = item.thumbStr }
                getViewByPosition(index, R.id.iv_thumb)?.let {
                    (it as ImageView).setImageResource(if (item.thumbed()) R.drawable.ic_feed_thumb_yes else R.drawable.ic_feed_thumb_no)
                }
            }
        }
    }

    interface FeedActionListener {
        fun onFeedAction(which: Int, feed: Feed)
    }
}
