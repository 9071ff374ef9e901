/*
 * Checks the notices flow end to end on Robolectric against StandInServer. The test seeds two
 * feeds, one like and twelve comments into the server state, then opens HomeActivity. It follows
 * the feed tab's badge into RemindActivity and drives its like list and comment list. Frames are
 * paused before the home is built, so layout and drawing move on only as the test lets time pass.
 * The server is stopped after each test so seeded state does not carry over.
 */
package feed

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.event.FlopEmptyEvent
import app.feed.FeedContainerFragment
import app.remind.ThumbFragment
import app.remind.comment.RemindCommentFragment
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.dynamic.message.RemindActivity
import home.addUser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.CommentRec
import server.FeedRec
import server.StandInServer

/** The notices: the feed tab's badge counting the new ones; likes and comments on my feeds, each opening the feed; comments page and take replies. */
@RunWith(RobolectricTestRunner::class)
class RemindTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun likesAndCommentsOpenTheFeedAndCommentsPageAndTakeReplies() {
        val me = signInCached("13800000110")
        val her = addUser("13800000111", "小南", "女")
        val s = StandInServer.state.feed
        // Each feed takes its id from the server's counter and is stored under that id. The first
        // holds plain text; the second holds a media type and two comma-joined media entries.
        val text = FeedRec(s.id(), me.id, 100, mapOf("content" to "文字")).also { s.feeds[it.id] = it }
        val video = FeedRec(s.id(), me.id, 101, mapOf("mediaType" to "2", "media" to "c.jpg,v.mp4")).also { s.feeds[it.id] = it }
        // The like is keyed by the video feed and her id, so the like list leads to the video
        // feed.
        s.thumbs[video.id to her.id] = 300
        // Twelve comments from her on the text feed, with times 200 to 211. Together with the one
        // like they make the 13 the badge must show.
        repeat(12) { CommentRec(s.id(), text.id, her.id, "评论$it", 200L + it, null, null).also { s.comments[it.id] = it } }

        // the feed tab's badge counts what is new once the Mine tab reloaded the user, and leads to the notices
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle(300)
        val tab = home.get().supportFragmentManager.fragments.first { it is FeedContainerFragment } as FeedContainerFragment
        settle { tab.binding.tvRemind.text.toString() == "13" && tab.binding.tvRemind.visibility == View.VISIBLE }
        // The click guard's last click time is zeroed so this tap is not compared with an earlier
        // click.
        app.view.ClickGuard.lastClickTime = 0
        tab.binding.ivRemind.performClick()
        // RemindActivity is built from the intent that the badge click started. The wait below
        // needs both its list fragments attached.
        val activity = Robolectric.buildActivity(RemindActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        settle { activity.supportFragmentManager.fragments.size >= 2 }
        val fragments = activity.supportFragmentManager.fragments
        val thumbs = fragments.filterIsInstance<ThumbFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_thumb)
        settle { thumbs.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first like's feed image must start an activity whose id extra is the video
        // feed's id.
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_feed).performClick()
        assertEquals(video.id, shadowOf(activity).nextStartedActivity.getLongExtra("id", 0))

        val comments = fragments.filterIsInstance<RemindCommentFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_comment)
        // The first page holds at least 10 items. Scrolling to the last one must send a second
        // commentList request and bring the count to all 12.
        settle { comments.adapter!!.itemCount >= 10 }
        comments.scrollToPosition(comments.adapter!!.itemCount - 1)
        settle { StandInServer.state.requests.count { it == "POST remind/commentList" } >= 2 && comments.adapter!!.itemCount >= 12 }
        comments.scrollToPosition(0)
        settle(200)
        // After going back to the top, position 0 is the comment the reply targets. The check
        // below expects it to be the twelfth stored comment, the one made last at time 211.
        val first = comments.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<View>(R.id.tv_content).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(FeedDetailActivity::class.java.name, text.id), listOf(opened.component!!.className, opened.getLongExtra("id", 0)))

        // The reply path is the row's comment button, then the confirm in the dialog it opens,
        // then the text field and send button of the input that follows.
        first.findViewById<View>(R.id.tv_comment).performClick()
        settle(100)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        settle(100)
        activity.findViewById<EditText>(R.id.et_content).setText("谢谢")
        activity.findViewById<View>(R.id.tv_reply).performClick()
        settle { lastToast() == "回复成功" }
        // The reply is the last stored comment. Its parent must be the twelfth comment and its
        // replied user must be her.
        val reply = s.comments.values.last()
        assertEquals(listOf("谢谢", s.comments.values.elementAt(11).id, her.id), listOf(reply.content, reply.parentId, reply.replyUserId))

        // A FlopEmptyEvent must hide the feed tab's badge. The home controller built here is then
        // destroyed by hand.
        EventBus.getDefault().post(FlopEmptyEvent())
        settle { tab.binding.tvRemind.visibility != View.VISIBLE }
        home.pause().stop().destroy()
    }
}
