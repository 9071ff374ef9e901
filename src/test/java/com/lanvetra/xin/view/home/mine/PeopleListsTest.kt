package com.lanvetra.xin.view.home.mine

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import album.SwipeCardFragment
import api.ApiClient
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.mine.MineTestSupport.call
import com.lanvetra.xin.view.home.mine.MineTestSupport.confirm
import com.lanvetra.xin.view.home.mine.MineTestSupport.popup
import com.lanvetra.xin.view.home.mine.MineTestSupport.requests
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import com.lanvetra.xin.view.home.mine.fans.FansListActivity
import com.lanvetra.xin.view.home.mine.myLook.MyZenvaNoActivity
import com.lanvetra.xin.view.home.mine.wink.WinkControllerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerState
import server.StandInServer

/** Whom I viewed, fans and follows, wink lists and the swipe cards. */
@RunWith(RobolectricTestRunner::class)
class PeopleListsTest {

    @After
    fun tearDown() = StandInServer.stop()

    /**
     * Read each time, as StandInServer.state belongs to whichever server the current test started.
     */
    private val state get() = StandInServer.state

    /**
     * Creates an account on the server, gives its user the nick and returns the user id.
     */
    private fun user(phone: String, nick: String) = state.createAccount(phone).userId.also { state.users[it]!!.nick = nick }

    private fun RecyclerView.row(position: Int): View {
        MineTestSupport.idle()
        // Rows are bound only after layout. If the holder is missing, the list is measured and
        // laid out by hand at 1000 by 3000 so it exists; the !! below fails the test if it still
        // does not.
        if (findViewHolderForAdapterPosition(position) == null) { measure(0, 0); layout(0, 0, 1000, 3000) }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun whomIViewedListsTheProfilesIOpened() {
        signIn("13800000501")
        val seen = user("13800000502", "被看的人")
        // Fetching the other user's profile as the signed-in user is what puts them on the viewed
        // list.
        call(ApiClient.instance.getUserInfo(seen, true))
        val activity = Robolectric.buildActivity(MyZenvaNoActivity::class.java).setup().get()
        waitUntil("the list") { activity.adapter.data.size == 1 }
        assertEquals("被看的人", activity.adapter.data[0].lookUser.nick)
    }

    @Test
    fun fansAreLockedUntilVipAndFollowsAreListed() {
        val session = signIn("13800000511")
        val fan = user("13800000512", "粉丝")
        val followed = user("13800000513", "关注的人")
        state.feed.watches += fan to session.user.id
        state.feed.watches += session.user.id to followed
        val activity = Robolectric.buildActivity(FansListActivity::class.java).setup().get()
        waitUntil("the pages") { activity.supportFragmentManager.fragments.size == 2 }
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem = 1
        // Each page's RecyclerView is found through the fragment of that type; both pages use
        // rv_fans.
        val (fans, follows) = listOf(app.fans.FansListFragment::class.java, follow.MyFollowFragment::class.java)
            .map { type -> activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.rv_fans) }
        waitUntil("both lists") { listOf(fans, follows).all { (it.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.size == 1 } }
        fans.row(0).performClick()
        // Without VIP, tapping a fan opens the VIP dialog instead of the profile.
        assertTrue(popup(activity) is VipDialog)
        // NickText keeps its text view in binding.second; the follow row shows the name with no
        // VIP check.
        assertEquals("关注的人", (follows.row(0).findViewById<NickText>(R.id.tv_nick).binding.second as TextView).text.toString())

        MineTestSupport.makeVip(session)
        // After makeVip the same tap opens the fan's profile.
        fans.row(0).performClick()
        assertEquals(PersonActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun winkListsShowWhoWinkedAndOnlyMutualWinksWhichCanBeCancelledOnce() {
        val session = signIn("13800000521")
        val me = session.user.id
        val admirer = user("13800000522", "仰慕者")
        val friend = user("13800000523", "互相")
        state.winks += ServerState.Wink(admirer, me, 1)
        state.winks += ServerState.Wink(friend, me, 2)
        state.winks += ServerState.Wink(me, friend, 3)
        state.winks += ServerState.Wink(me, user("13800000524", "单向"), 4)
        val activity = Robolectric.buildActivity(WinkControllerActivity::class.java).setup().get()
        waitUntil("the pages") { activity.matchFragment.view != null }
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem = 1
        waitUntil("both lists") { activity.winkFragment.adapter.data.size == 2 && activity.matchFragment.adapter.data.size == 1 }
        val winkedMe = activity.winkFragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val mutual = activity.matchFragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val mutualNick = mutual.row(0).findViewById<NickText>(R.id.tv_nick)
        assertEquals(View.VISIBLE to "互相", mutualNick.visibility to (mutualNick.binding.second as TextView).text.toString())
        // Tapping the second row of who winked at me opens the VIP dialog, which is dismissed
        // before going on.
        winkedMe.row(1).performClick()
        assertTrue(popup(activity) is VipDialog)
        popup(activity)!!.dismiss()

        // The wink is first cancelled through the API, so the screen's own cancel becomes a
        // second, refused request and the row must stay.
        call(ApiClient.instance.cancelWink(friend))
        mutual.row(0).findViewById<View>(R.id.iv_cancel).performClick()
        confirm(activity)
        waitUntil("the refused second cancel") { requests().count { it == "POST wink/cancel" } == 2 }
        // The sleep gives the refused reply time to be handled before the row count is read.
        Thread.sleep(200)
        waitUntil("the row kept") { activity.matchFragment.adapter.data.size == 1 }

        // Restoring the wink lets the next cancel go through. This time the row goes, and the
        // server holds no wink from me to friend.
        state.winks += ServerState.Wink(me, friend, 5)
        Thread.sleep(1000)
        mutual.row(0).findViewById<View>(R.id.iv_cancel).performClick()
        confirm(activity)
        waitUntil("the cancel") { activity.matchFragment.adapter.data.isEmpty() }
        assertTrue(state.winks.none { it.fromId == me && it.toId == friend })
    }

    @Test
    fun swipeCardsWinkRightSkipLeftAndShowTheEmptyPanel() {
        val session = signIn("13800000531")
        val liked = user("13800000532", "右滑")
        val skipped = user("13800000533", "左滑")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SwipeCardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil("the cards") { fragment.adapter.items.size == 2 }
        val cards = fragment.mViewBinding.cardView
        // ItemTouchHelper attaches itself as an item decoration, so it is found there and its
        // private callback is read by reflection.
        val helper = (0 until cards.itemDecorationCount).map { cards.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // onSwiped is called directly: row 0 to the right and row 1 to the left, expected to wink
        // at liked and skip skipped.
        callback.onSwiped(cards.row(0).let { cards.findContainingViewHolder(it)!! }, ItemTouchHelper.RIGHT)
        callback.onSwiped(cards.row(1).let { cards.findContainingViewHolder(it)!! }, ItemTouchHelper.LEFT)
        waitUntil("the wink and the skip") { state.winks.any { it.fromId == session.user.id && it.toId == liked } && (session.user.id to skipped) in state.winkSkips }
        // With both cards gone the empty panel shows, and its VIP button opens the VIP dialog.
        assertEquals(View.VISIBLE, fragment.mViewBinding.clEmpty.visibility)
        fragment.mViewBinding.tvVip.performClick()
        assertTrue(popup(activity) is VipDialog)
    }
}
