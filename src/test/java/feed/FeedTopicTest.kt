/*
 * Checks the hot-topic strip and the topic page against one seeded topic with three feeds, plus
 * one feed without a topic. HotTopicView sits on a plain host activity, and tapping its first row
 * starts the topic page with the Topic as an extra. The page's two FeedListFragments, keyed by
 * feedType, are checked for like order and time order. The join button then starts the publish
 * screen carrying the same topic.
 */
package feed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedListFragment
import app.model.Topic
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.lanvetra.xin.view.home.dynamic.topic.FeedTopicActivity
import home.addUser
import hottopic.HotTopicView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FeedRec
import server.StandInServer
import server.TopicRec

/** Hot topics above the recommended list open a topic page with its hot and new feeds. */
@RunWith(RobolectricTestRunner::class)
class FeedTopicTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun aHotTopicOpensItsPageWithHotAndNewFeeds() {
        signInCached("13800000100")
        val her = addUser("13800000101", "小南", "女")
        val s = StandInServer.state.feed
        val topic = TopicRec(s.id(), "春天", her.id).also { s.topics[it.id] = it }
        // The three feeds get times 101 to 103 in creation order and carry the topic id as a
        // string param.
        val feeds = (1..3).map { n -> FeedRec(s.id(), her.id, 100L + n, mapOf("content" to "春$n", "topicId" to "${topic.id}")).also { s.feeds[it.id] = it } }
        FeedRec(s.id(), her.id, 200, mapOf("content" to "无话题")).also { s.feeds[it.id] = it }
        (1L..2L).forEach { s.thumbs[feeds[0].id to it] = 1 }
        s.thumbs[feeds[2].id to 1L] = 1

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val hot = HotTopicView(host).also { host.setContentView(it) }
        val row = { hot.findViewById<RecyclerView>(R.id.rv_topic).findViewHolderForAdapterPosition(0)?.itemView }
        settle { row() != null }
        row()!!.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(topic.id, (opened.getSerializableExtra("topic") as Topic).id)

        val page = Robolectric.buildActivity(FeedTopicActivity::class.java, opened).setup().get()
        // associateBy keys the page's lists by feedType (2 and 3), so each can be checked on its
        // own.
        val lists = page.supportFragmentManager.fragments.filterIsInstance<FeedListFragment>().associateBy { it.feedType }
        settle { lists.values.all { it.adapter.data.size == 3 } }
        // feedType 2 orders by likes: feeds[0] with two, feeds[2] with one, then feeds[1] with
        // none.
        assertEquals(listOf(feeds[0], feeds[2], feeds[1]).map { it.id }, lists.getValue(2).adapter.data.map { it.id })
        // feedType 3 puts the newest first, 103 down to 101. The feed without a topic shows in
        // neither list.
        assertEquals(feeds.reversed().map { it.id }, lists.getValue(3).adapter.data.map { it.id })
        page.findViewById<View>(R.id.mJoinLayout).performClick()
        val join = shadowOf(page).nextStartedActivity
        assertEquals(FeedPublishActivity::class.java.name, join.component!!.className)
        // The join intent carries the Topic itself, so the publish screen starts with it picked.
        assertEquals("春天", (join.getSerializableExtra("topic") as Topic).name)
    }
}
