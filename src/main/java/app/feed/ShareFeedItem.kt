/*
 * Handles a tap on a whole feed row by reporting action 0 to the adapter's listener. When a
 * current activity is tracked, the report carries a scene transition bundle that pairs the row's
 * avatar with the share_head_view transition name; otherwise it carries null.
 */
package app.feed

import android.app.ActivityOptions
import android.view.View
import app.model.Feed
import app.util.ActivityTracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class ShareFeedItem(
    private val adapter: FeedAdapter,
    private val item: Feed,
    private val holder: BaseViewHolder,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        adapter.actionListener?.onFeedAction(
            0, item,
            ActivityTracker.currentActivity?.let {
                holder.getView<View>(R.id.av_head).run {
                    val transitName = adapter.context.getString(R.string.share_head_view)
                    ActivityOptions.makeSceneTransitionAnimation(it, this, transitName)
                        .toBundle()
                }
            }
        )
    }
}
