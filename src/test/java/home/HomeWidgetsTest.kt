/*
 * Robolectric tests of the home screen's custom views, each built directly inside a plain Activity
 * rather than through a screen. The tests call the views' setters, tap their children with tap,
 * and check texts, visibility, callbacks, EventBus events, popups found with popup and activities
 * recorded by shadowOf. ScrollTopListener gathers ScrollTopEvent posts while it is registered.
 */
package home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.model.CreditInfo
import app.model.PanelPrize
import app.model.SelectableTag
import app.model.Topic
import com.lanvetra.xin.R
import app.prefs.UserCache
import app.util.ActivityTracker
import com.lanvetra.xin.custom.NavigationBarView
import com.lanvetra.xin.custom.dialog.ReportScoreDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.ReportScoreView
import com.lanvetra.xin.custom.view.SunView
import com.lanvetra.xin.custom.view.nick.GiftLevelView
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import com.lanvetra.xin.custom.view.SexView
import com.lanvetra.xin.custom.view.UserTagGroupView
import com.lanvetra.xin.custom.view.luckymonkeypanel.PanelItemView
import com.lanvetra.xin.custom.view.topic.FeedTopicView
import event.ScrollTopEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own freshly set-up host
     * Activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun navigationBarSwitchesTabsShowsBadgesAndAsksTheFeedToScrollUp() {
        val bar = NavigationBarView(activity, null)
        activity.setContentView(bar)
        val chosen = ArrayList<Int>()
        // action receives the index of each chosen tab.
        bar.action = { chosen += it }

        bar.findViewById<View>(R.id.v_chat).tap()
        bar.findViewById<View>(R.id.iv_feature).tap()
        bar.findViewById<View>(R.id.v_mine).tap()
        bar.findViewById<View>(R.id.v_home).tap()
        // Chat maps to 3, the feature button to 2, mine to 4 and home to 0.
        assertEquals(listOf(3, 2, 4, 0), chosen)

        bar.setBadgeCount(7, bar.chatTab)
        // A count of 150 is shown as an ellipsis, 7 is shown as it is, and zero hides the badge.
        bar.setBadgeCount(150, bar.mineTab)
        bar.setBadgeCount(0, bar.homeTab)
        val chatBadge = bar.findViewById<TextView>(R.id.tv_chat_notify)
        assertEquals("7", chatBadge.text.toString())
        assertEquals(View.VISIBLE, chatBadge.visibility)
        assertEquals("…", bar.findViewById<TextView>(R.id.tv_mine_notify).text.toString())
        assertEquals(View.GONE, bar.findViewById<TextView>(R.id.tv_home_notify).visibility)

        val listener = ScrollTopListener()
        val events = listener.events
        EventBus.getDefault().register(listener)
        bar.findViewById<View>(R.id.v_feed).tap()
        bar.setRefresh(app.event.FeedLoadState(true, true))
        bar.findViewById<View>(R.id.v_feed).tap()
        // Unregistered before the assertion, so the listener does not stay on the default bus
        // after the test.
        EventBus.getDefault().unregister(listener)
        // Of the two feed taps, with setRefresh in between, exactly one posts a ScrollTopEvent.
        assertEquals(1, events.size)

        bar.youngMode = true
        bar.findViewById<View>(R.id.v_chat).tap()
        // The two feed taps together added a single index 1, and chat still reports 3 in young
        // mode.
        assertEquals(listOf(3, 2, 4, 0, 1, 3), chosen)
    }

    @Test
    fun sharedViewsShowTheirData() {
        val girl = CreditInfo().apply { sex = "女"; age = 23 }
        val sex = SexView(activity, null)
        sex.bindUser(girl, false)
        assertEquals("23", sex.findViewById<TextView>(R.id.tv_age).text.toString())
        // With the second argument true, the age text is empty; with false, it shows 23.
        sex.bindUser(girl, true)
        assertEquals("", sex.findViewById<TextView>(R.id.tv_age).text.toString())

        val topic = FeedTopicView(activity, null)
        topic.setTopic(com.google.gson.Gson().fromJson("{\"name\":\"周末去哪儿\"}", Topic::class.java))
        assertEquals("周末去哪儿", topic.findViewById<TextView>(R.id.tv_topic).text.toString())

        val panel = PanelItemView(activity, null)
        panel.setFocus(true)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.overlay).visibility)
        panel.setFocus(false)
        // Losing focus makes the overlay INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.overlay).visibility)

        val tags = UserTagGroupView(activity, null)
        var changes = 0
        tags.numChangeAction = { changes++ }
        tags.setTags(2, listOf(tag(1, "旅行"), tag(2, "摄影"), tag(3, "电影")))
        assertEquals(3, tags.childCount)
        val cancelled = ArrayList<String>()
        tags.cancelAction = { cancelled += it.name }
        // Tapping the second child's delete icon removes that tag from both the children and
        // allTags, keeping the order of the rest.
        tags.getChildAt(1).findViewById<View>(R.id.iv_delete).tap()
        assertEquals(2, tags.childCount)
        assertEquals(listOf("旅行", "电影"), tags.allTags.map { it.name })
        // numChangeAction ran at least twice across setting the tags and deleting one.
        assertTrue(changes >= 2)
    }

    @Test
    fun userViewsShowTheUserAndOpenTheirPages() {
        UserCache.update(CreditInfo().apply { id = 1; nick = "我"; sex = "男" })
        // Cleared here, and set to this activity only for the score-dialog tap below.
        ActivityTracker.currentActivity = null
        val her = CreditInfo().apply { id = 5; nick = "小南"; sex = "女"; vip = 1; charmValue = 60; creditValue = 88; reportScore = 60 }
        val box = android.widget.LinearLayout(activity)
        val nick = NickText(activity, null).also(box::addView)
        val avatar = AvatarView(activity, null).also(box::addView)
        val sun = SunView(activity, null).also(box::addView)
        val score = ReportScoreView(activity, null).also(box::addView)
        activity.setContentView(box)

        nick.refreshNick(her)
        // The nick text carries two trailing spaces after the name.
        assertEquals("小南  ", nick.findViewById<TextView>(R.id.tv_nick).text.toString())
        val level = nick.findViewById<GiftLevelView>(R.id.gl_level)
        // With charmValue 60 the level view shows 2, and tapping it opens CharmActivity.
        assertEquals("2", level.findViewById<TextView>(R.id.text_view).text.toString())
        level.tap()
        assertEquals(CharmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // For this vip user, tapping the nick shows a VipDialog over the content.
        nick.tap()
        assertTrue(activity.popup<VipDialog>() != null)

        avatar.setUser(her)
        avatar.findViewById<View>(R.id.iv_avatar).tap()
        assertEquals(PersonActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        sun.setUser(her)
        // SunView shows the creditValue, 88.
        assertEquals("88", sun.findViewById<TextView>(R.id.tv_num).text.toString())

        score.setUser(her)
        val value = score.findViewById<TextView>(R.id.tv_value)
        assertEquals("违规值:60", value.text.toString())
        ActivityTracker.currentActivity = activity
        value.tap()
        val dialog = activity.popup<ReportScoreDialog>()!!
        // The dialog shows reportScore 60 both in its text and as the progress bar's value.
        assertEquals("当前\n60", dialog.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals(60, dialog.findViewById<android.widget.ProgressBar>(R.id.mProgress).progress)
        // Reset so this static value does not carry into later tests.
        ActivityTracker.currentActivity = null
    }

    private fun tag(id: Int, name: String) = SelectableTag().apply { this.id = id; this.name = name }
}

/**
 * EventBus subscriber that keeps every ScrollTopEvent posted while it is registered.
 */
class ScrollTopListener {
    val events = ArrayList<ScrollTopEvent>()

    @Subscribe
    fun on(e: ScrollTopEvent) {
        events += e
    }
}
