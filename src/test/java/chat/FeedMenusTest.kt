/*
 * Opens FeedDetailActivity for a feed seeded straight into StandInServer's feed state, then works
 * its menus by clicking visible labels through clickText. Assertions read the server records the
 * menus change: reports, comments, visibility and the feed itself. open waits until the activity
 * has loaded the feed, and the comment helper lays out the comment list before clicking its first
 * row. tearDown only stops the server.
 */
package chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.model.CreditInfo
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.lanvetra.xin.view.report.feed.ReportFeedActivity
import home.addUser
import home.signIn
import home.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CommentRec
import server.FeedRec
import server.StandInServer

/** The feed menu (delete, visibility, report) and the comment menu (reply, report, delete) on the feed detail. */
@RunWith(RobolectricTestRunner::class)
class FeedMenusTest {
    @After
    fun tearDown() = StandInServer.stop()

    /**
     * The feed id travels as the "id" extra. The caller gets the activity only after its feed
     * field is non-null.
     */
    private fun open(feedId: Long): FeedDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity::class.java).putExtra("id", feedId)
        val activity = Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().get()
        waitFor { activity.feed != null }
        return activity
    }

    @Test
    fun ownFeedAndItsCommentsThroughTheirMenus() {
        val me = signIn("13800000501", "我", "男")
        val her = addUser("13800000502", "小F", "女")
        // Puts the signed-in user's id into UserCache; the feed seeded below belongs to that same
        // id.
        UserCache.update(CreditInfo().apply { id = me.id; nick = "我" })
        val s = StandInServer.state
        // Feed 1, owned by me, with a "content" field.
        s.feed.feeds[1] = FeedRec(1, me.id, s.now(), mapOf("content" to "今天天气好"))
        // Comment 2 on feed 1 by her; its last two fields are null.
        s.feed.comments[2] = CommentRec(2, 1, her.id, "真不错", s.now(), null, null)
        val activity = open(1)
        // The detail screen lists the single seeded comment.
        waitFor { activity.adapter.data.size == 1 }
        // Lays out the list again on each call, because rows are added and removed between uses.
        // Each call clicks row 0 and then the named menu item.
        val comment = { item: String ->
            activity.binding.rvComment.let { it.measure(1000, 4000); it.layout(0, 0, 1000, 4000) }
            activity.binding.rvComment.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            clickText(activity, item)
        }

        comment("举报")
        clickText(activity, "色情")
        // The report is picked by category and ends with a success toast.
        waitFor { lastToast() == "举报成功" }
        // single() also proves exactly one report was recorded, and it is filed as a comment
        // report.
        assertEquals("feedComment", s.feed.reports.single()["kind"])

        comment("回复")
        // tv_confirm is clicked and the looper idled before the reply box et_content is filled in.
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_content).setText("谢谢")
        activity.findViewById<View>(R.id.tv_reply).performClick()
        waitFor { activity.adapter.data.size == 2 }
        // The newest comment record answers comment 2 and names her as the user replied to.
        assertEquals(listOf(2L, her.id), s.feed.comments.values.last().let { listOf(it.parentId, it.replyUserId) })

        comment("删除")
        clickText(activity, "确定")
        waitFor { activity.adapter.data.size == 1 }
        // Both the list and the server are back to one comment.
        assertEquals(1, s.feed.comments.size)

        activity.binding.ivMore.performClick()
        clickText(activity, "设置动态仅自己可见")
        // The "only visible to me" option sets the feed's visibility to 10 on the server.
        waitFor { s.feed.feeds[1L]!!.visibility == 10 }

        activity.binding.ivMore.performClick()
        clickText(activity, "删除")
        clickText(activity, "确定")
        // Deleting after confirming removes the only feed from the server.
        waitFor { s.feed.feeds.isEmpty() }
    }

    @Test
    fun anotherUsersFeedCanOnlyBeReported() {
        val me = signIn("13800000511", "我", "男")
        val her = addUser("13800000512", "小G", "女")
        // UserCache holds my id while the feed below belongs to her.
        UserCache.update(CreditInfo().apply { id = me.id })
        val s = StandInServer.state
        s.feed.feeds[1] = FeedRec(1, her.id, s.now(), mapOf("content" to "你好"))
        val activity = open(1)
        activity.binding.ivMore.performClick()
        clickText(activity, "举报")
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportFeedActivity::class.java.name, report.component!!.className)
        // The report screen receives the feed as a "feed" extra.
        assertTrue(report.hasExtra("feed"))
    }
}
