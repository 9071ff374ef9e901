/*
 * Drives the feed detail screen against StandInServer's feed state. It seeds one feed with two
 * comments, one by another user and one by the signed-in user, and opens FeedDetailActivity with
 * only the feed id as the "id" extra. It then sends a comment, replies to the other user's
 * comment, reports it, and deletes the user's own comment. Each step acts through views or menu
 * labels, waits with settle until the adapter or server state changes, and checks both the list
 * and the server records.
 */
package feed

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import home.addUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.CommentRec
import server.FeedRec
import server.StandInServer

/** Feed detail opened by id: the feed and its comments; comment, reply, report and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FeedDetailTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun openedByIdCommentsRepliesReportsAndDeletes() {
        val me = signInCached("13800000080")
        val her = addUser("13800000081", "小南", "女")
        val x = addUser("13800000082", "小西", "女")
        val s = StandInServer.state.feed
        // Times 100, 200 and 300 order the records. The list shows the newest comment first, which
        // the check that the new comment sits at data[0] relies on.
        val feed = FeedRec(s.id(), her.id, 100, mapOf("content" to "今天天气好")).also { s.feeds[it.id] = it }
        val theirs = CommentRec(s.id(), feed.id, x.id, "沙发", 200, null, null).also { s.comments[it.id] = it }
        val mine = CommentRec(s.id(), feed.id, me.id, "我的", 300, null, null).also { s.comments[it.id] = it }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity::class.java).putExtra("id", feed.id)
        val activity = Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.tv_content)
        // Waits until both seeded comments are in the adapter and the feed's content is shown.
        // settle throws after its default 8 seconds if that never happens.
        settle { activity.adapter.data.size == 2 && content.text.toString() == "今天天气好" }

        fun send(text: String) {
            activity.findViewById<EditText>(R.id.et_content).setText(text)
            activity.findViewById<View>(R.id.tv_reply).performClick()
        }
        // The comment box is opened first, and settle(100) lets it appear before send fills
        // et_content and taps tv_reply.
        activity.findViewById<View>(R.id.ll_comment).performClick()
        settle(100)
        send("好看")
        settle { activity.adapter.data.size == 3 }
        assertEquals("好看", activity.adapter.data[0].content)
        // The count reads 3: the two seeded comments plus the one just sent.
        assertEquals("3", activity.findViewById<TextView>(R.id.tv_comment_num).text.toString())

        val rows = activity.findViewById<RecyclerView>(R.id.rv_comment)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row
        // scrolls to the comment's position and idles first. The !! fails the test if the row is
        // still unbound.
        fun row(id: Long): View {
            val i = activity.adapter.data.indexOfFirst { it.id == id }
            rows.scrollToPosition(i)
            settle(200)
            return rows.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // Tapping a row opens its menu, and "回复" plus tv_confirm lead back to the input, so the
        // next send goes out as a reply.
        row(theirs.id).performClick()
        activity.tap("回复")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        settle(100)
        send("谢谢")
        settle { activity.adapter.data.size == 4 }
        // The last value in s.comments must carry the replied-to comment's id as parentId.
        assertEquals(theirs.id, s.comments.values.last().parentId)

        row(theirs.id).performClick()
        activity.tap("举报")
        activity.tap("色情")
        // single() also proves exactly one report was filed, and its "item" is the reported
        // comment's id.
        settle { s.reports.isNotEmpty() }
        assertEquals(theirs.id, s.reports.single()["item"])

        row(mine.id).performClick()
        activity.tap("删除")
        activity.findViewById<View>(R.id.tv_yes).performClick()
        // Deleting is confirmed with tv_yes. The test waits for the row to leave the adapter, then
        // checks that the server record is gone too.
        settle { activity.adapter.data.none { it.id == mine.id } }
        assertEquals(false, s.comments.containsKey(mine.id))
    }
}
