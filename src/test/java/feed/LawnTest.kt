/*
 * Walks the lawn screens over one seeded lawn with one topic and one comment. The hot list opens
 * the lawn's detail, whose topic row gives the intent for the topic page. The join button adds a
 * new topic, and the topic page then sends a comment and a reply. Each screen is built from the
 * intent the previous one started. The intent from the topic row is kept and used only after the
 * topic is added.
 */
package feed

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.lawn.forum.LawnTopicFragment
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.lawn.LawnMainActivity
import com.lanvetra.xin.view.home.feature.lawn.detail.LawnDetailActivity
import com.lanvetra.xin.view.home.feature.lawn.forum.add.LawnForumAddActivity
import com.lanvetra.xin.view.home.feature.lawn.forum.detail.LawnForumDetailActivity
import home.addUser
import lawn.LawnHotFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LawnCommentRec
import server.LawnRec
import server.LawnTopicRec
import server.StandInServer

/** The lawn: hot lawns, a lawn's topics, adding a topic, and a topic's comments with sending and replying. */
@RunWith(RobolectricTestRunner::class)
class LawnTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun hotLawnsTopicsAddingAndCommenting() {
        val me = signInCached("13800000130")
        val her = addUser("13800000131", "小南", "女")
        val s = StandInServer.state.feed
        // The lawn has the fixed id 1, which both the seeded topic and the added one refer to.
        s.lawns[1] = LawnRec(1, "读书", "", her.id, 0)
        val topic = LawnTopicRec(s.id(), 1, her.id, "最近在读什么", 10).also { s.lawnTopics[it.id] = it }
        val first = LawnCommentRec(s.id(), topic.id, her.id, "三体", 20, null, null).also { s.lawnComments[it.id] = it }

        val main = Robolectric.buildActivity(LawnMainActivity::class.java).setup().get()
        val hot = main.supportFragmentManager.fragments.filterIsInstance<LawnHotFragment>().single()
        // row waits for the list to bind position 0 before it is tapped.
        hot.view!!.findViewById<RecyclerView>(R.id.rv_lawn).row(0).performClick()
        val detail = Robolectric.buildActivity(LawnDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val topics = detail.supportFragmentManager.fragments.filterIsInstance<LawnTopicFragment>()
        topics[0].view!!.findViewById<RecyclerView>(R.id.rv_topic).row(0).performClick()
        // This intent is the one the topic row started; it is opened only after the join step
        // below.
        val forumIntent = shadowOf(detail).nextStartedActivity

        detail.findViewById<View>(R.id.mJoinLayout).performClick()
        val add = Robolectric.buildActivity(LawnForumAddActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.tv_topic).setText("推荐一本书")
        add.findViewById<View>(R.id.btn_right).performClick()
        settle { add.isFinishing }
        // The added topic belongs to lawn 1 and carries the typed text.
        assertEquals(listOf(1, "推荐一本书"), s.lawnTopics.values.last().let { listOf(it.lawnId, it.content) })

        val forum = Robolectric.buildActivity(LawnForumDetailActivity::class.java, forumIntent).setup().get()
        val comments = forum.findViewById<RecyclerView>(R.id.rv_comment)
        // Waits for the seeded comment to be bound before typing.
        comments.row(0)
        val input = forum.findViewById<EditText>(R.id.et_comment)
        input.setText("我也在读")
        forum.binding.tvComment.performClick()
        settle { comments.adapter!!.itemCount == 2 }
        // A plain comment has no parentId and is by the signed-in user, and the list now shows 2.
        assertEquals(listOf(null, me.id), s.lawnComments.values.last().let { listOf(it.parentId, it.userId) })

        // Tapping a comment turns the input into a reply to its author, shown in the hint, so the
        // next send has that comment as parent.
        comments.row(0).performClick()
        assertEquals("回复 小南", input.hint.toString())
        input.setText("同意")
        forum.binding.tvComment.performClick()
        settle { s.lawnComments.values.last().content == "同意" }
        assertEquals(first.id, s.lawnComments.values.last().parentId)
    }
}
