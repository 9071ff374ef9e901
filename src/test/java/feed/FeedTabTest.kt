/*
 * Exercises the home screen's feed tab over thirteen seeded feeds. The recommended, followed and
 * nearby lists load, and the recommended list pages and refreshes. A like is given and taken back,
 * a comment is sent from the followed list, and tapping a row opens the detail screen with the
 * feed as an extra. The signed-in user's city is 杭州 and they follow one user. Feed 1 is by another
 * user, and two feeds are in 杭州, which fixes what each list should hold.
 */
package feed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedContainerFragment
import app.feed.FeedListFragment
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import home.addUser
import home.signIn
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.FeedRec
import server.StandInServer

/** The feed tab in the home screen: its three lists, paging and refresh, likes, a comment on a header-less list, opening a feed. */
@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun listsPageRefreshLikeAndOpen() {
        val me = signIn("13800000070", "阿北", "男").apply { city = "杭州" }
        val her = addUser("13800000071", "小南", "女")
        val other = addUser("13800000072", "小西", "女")
        val s = StandInServer.state.feed
        // watches makes the signed-in user follow her, which the followed list's check depends on.
        s.watches += me.id to her.id
        // The id also sets the time (100 + id), so later feeds are newer. The loop index i picks
        // the author and city: i == 1 goes to the other user, and i = 5 and 10 are in 杭州.
        for (i in 1..13) s.id().let {
            s.feeds[it] = FeedRec(it, if (i == 1) other.id else her.id, 100L + it, mapOf("content" to "动态$it", "city" to if (i % 5 == 0) "杭州" else "宁波"))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(300)
        val tab = home.supportFragmentManager.fragments.first { it is FeedContainerFragment } as FeedContainerFragment
        val recommend = tab.recommendFragment
        val following = tab.childFragmentManager.fragments.first { it is FeedListFragment && it.feedType == 1 } as FeedListFragment
        // First pages hold 10 items, and nearby holds the two 杭州 feeds. The followed list then
        // must show only her feeds.
        settle { recommend.adapter.data.size == 10 && following.adapter.data.size == 10 && tab.nearbyFragment.adapter.data.size == 2 }
        assertEquals(listOf(her.id), following.adapter.data.map { it.user.id }.distinct())

        val rv = recommend.view!!.findViewById<RecyclerView>(R.id.mList)
        // Scrolling to the last row loads page two, bringing recommended to all 13.
        rv.scrollToPosition(recommend.adapter.itemCount - 1)
        settle { recommend.adapter.data.size == 13 }
        rv.scrollToPosition(0)
        settle(200)
        // The refresh counts as done once the request log holds three GET feed/list entries and
        // the list is back to its first 10.
        recommend.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(0)
        settle { StandInServer.state.requests.count { it == "GET feed/list" } == 3 && recommend.adapter.data.size == 10 }
        settle(300)
        // Position 1 holds data[0], since the recommended list has a header at position 0.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        val feedId = recommend.adapter.data[0].id
        row.findViewById<View>(R.id.iv_thumb).performClick()
        // A like stores the (feed, user) pair in s.thumbs and shows 1. A second tap removes it,
        // and the label returns to "赞".
        settle { row.findViewById<TextView>(R.id.tv_thumbNum).text.toString() == "1" }
        assertEquals(setOf(feedId to me.id), s.thumbs.keys)
        row.findViewById<View>(R.id.iv_thumb).performClick()
        settle { row.findViewById<TextView>(R.id.tv_thumbNum).text.toString() == "赞" }
        assertEquals(0, s.thumbs.size)

        // Page 2 of the pager shows the followed list. Its rows have no header, so position 0 is
        // data[0].
        tab.binding.mViewPager.currentItem = 2
        settle(300)
        // The lambda finds the row again each time, since the list may rebind it after the
        // comment.
        val first = { following.view!!.findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0)!!.itemView }
        first().findViewById<View>(R.id.iv_comment).performClick()
        settle(100)
        // The comment box lives in the home activity, not in the fragment.
        home.findViewById<EditText>(R.id.et_content).setText("好看")
        home.findViewById<View>(R.id.tv_reply).performClick()
        settle { first().findViewById<TextView>(R.id.tv_commentNum).text.toString() == "1" }
        assertEquals(following.adapter.data[0].id, s.comments.values.single().feedId)

        // The row saved earlier still holds the liked feed. Tapping it starts the detail screen
        // with the whole feed under "feed", where FeedDetailTest passes only "id".
        row.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(FeedDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(feedId, (opened.getSerializableExtra("feed") as app.model.Feed).id)
    }
}
