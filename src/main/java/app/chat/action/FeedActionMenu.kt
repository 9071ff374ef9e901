/*
 * Builds the action popup for one feed and acts on the picked label. The feed's owner gets delete
 * plus a visibility toggle, while anyone else gets report. Picks open the report screen, ask to
 * confirm the delete, or send a visibility change whose handler posts an event.
 */
package app.chat.action

import android.content.Context
import app.common.showListPopup
import app.common.showRemindDialog
import app.common.subscribeAndHandle
import app.model.Feed
import api.ApiClient
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.report.feed.ReportFeedActivity
import com.ralvebex.base.model.RemindInfo

object FeedActionMenu {
    fun showFeedMenu(activity: Context?, feed: Feed) {
        val items =
            if (feed.user.isSelf) {
                val visibility = feed.visibility
                // Visibility 0 counts as public, so the toggle offers self-only; any other value
                // offers making the feed public.
                if (visibility == 0) {
                    arrayListOf("删除", "设置动态仅自己可见")
                } else {
                    arrayListOf("删除", "设置动态公开")
                }
            } else {
                arrayListOf("举报")
            }

        if (activity != null) {
            val list = items
            showListPopup(
                activity,
                list.toTypedArray()
            ) { position: Int, s: String ->
                when (s) {
                    "举报" -> {
                        e5_2.d(activity, ReportFeedActivity::class.java, arrayOf<Pair<String, Any?>>("feed" to feed))
                    }
                    "删除" -> {
                        val info = RemindInfo("确定要删除该动态吗？")
                        showRemindDialog(activity, info, null, DeleteFeedAction(feed))
                    }
                    "设置动态仅自己可见" -> {
                        // 10 is the self-only value, the same one FeedPrivateLambda posts.
                        val request = ApiClient.getInstance().editFeedVisibility(feed.id, 10)
                        subscribeAndHandle(request, null, FeedPrivateLambda(feed))
                    }
                    "设置动态公开" -> {
                        val request = ApiClient.getInstance().editFeedVisibility(feed.id, 0)
                        subscribeAndHandle(request, null, FeedPublicLambda(feed))
                    }
                }
            }
        }
    }
}
