/*
 * Drives HomeActivity on Robolectric with a signed-in user, StandInServer and the IM manager. It
 * checks tabs and badges, background requests, event-bus reactions, system notices and the
 * real-name gate. setUp pauses frames, signs in with IM and points AppConfig at the server's
 * settings, and only then starts the SDKs. Each test opens the home through openHome, which first
 * writes an edited copy of the signed-in profile to UserCache. tearDown destroys that home if one
 * was opened, clears sticky events, logs out of IM and stops the server. Notices arrive as
 * incoming IM text messages whose cloud custom data carries the JSON the app reacts to.
 */
package home

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.chat.action.AppConfig
import app.chat.tip.AppUtils as FloatTip
import app.event.FeedBelongEvent
import app.event.UserLogoutEvent
import app.event.UserUpdateEvent
import app.model.UserProfile2
import app.prefs.BanWordFilter
import app.prefs.UserCache
import app.util.xinKey
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.NeedRealUseDialog
import com.lanvetra.xin.custom.dialog.user.UserActionDialog
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.index.wink.WinkEachActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Profile
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Read on each access and cast to App so that initSdks can be called.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var me: Profile

    @Before
    fun setUp() {
        pauseFrames()
        me = signInWithIm("13800000060", "阿北", "男")
        // Assigned the server's own settings object, not a copy, so later edits a test makes to it
        // land on the object the app holds.
        AppConfig.functionControl = StandInServer.state.settings
        app.initSdks()
    }

    @After
    fun tearDown() {
        // Null when the test never called openHome.
        home?.pause()?.stop()?.destroy()
        forgetSdkToast()
        // Sticky events would otherwise still be delivered to the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents()
        V2TIMManager.getInstance().logout(null)
        StandInServer.stop()
    }

    /**
     * Kept so that tearDown can drive the activity's lifecycle to destroyed.
     */
    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /**
     * Round-trips the server profile through Gson JSON into the app's UserProfile2 and applies
     * edit. It caches the result before the activity is built, so the home reads the edited fields
     * during setup.
     */
    private fun openHome(edit: UserProfile2.() -> Unit = {}): HomeActivity {
        UserCache.update(Gson().fromJson(Gson().toJson(me), UserProfile2::class.java).apply(edit))
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get()
    }

    /**
     * Wraps json as the cloud custom data of a text message and delivers it as incoming from the
     * account keyed by 103.
     */
    private fun notice(json: String) {
        val msg = V2TIMManager.getMessageManager().createTextMessage("通知")
        msg.cloudCustomData = json
        V2TIMManager.deliverIncoming(103L.xinKey, msg)
    }

    @Test
    fun theFiveTabsSwitchShowTheirBadgesAndBackSendsTheTaskBack() {
        // The cached counts set the badges. Feed is 2 comments + 1 like = 3, feature is the 4
        // drifts, and mine is the 3 new fans. The pager opens on page 2.
        val home = openHome { commentUnRead = 2; thumbUnRead = 1; driftUnRead = 4; newFansNum = 3 }
        val pager = home.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(2, pager.currentItem)
        // A hidden badge reads as an empty string, so an absent badge compares as "".
        fun badge(id: Int) = home.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        fun badges() = listOf(badge(R.id.tv_feed_notify), badge(R.id.tv_feature_notify), badge(R.id.tv_mine_notify))
        assertEquals(listOf("3", "4", "3"), badges())

        // another user follows me, winks at me and comments on my feed; the Mine tab's first show
        // asks the server, and the open home's badges follow
        val s = StandInServer.state
        val her = s.createAccount("13800000061").userId
        val feed = server.FeedRec(s.feed.id(), me.id, s.now(), mapOf("content" to "晒太阳")).also { s.feed.feeds[it.id] = it }
        s.feed.watches += her to me.id
        s.winks += server.ServerState.Wink(her, me.id, s.now())
        server.CommentRec(s.feed.id(), feed.id, her, "真好", s.now(), null, null).also { s.feed.comments[it.id] = it }
        // Each tab id is paired with the page it must select. The last entry returns to page 2,
        // where the home started.
        val pages = listOf(R.id.v_chat to 3, R.id.v_mine to 4, R.id.v_home to 0, R.id.v_feed to 1, R.id.iv_feature to 2)
        for ((tab, page) in pages) {
            home.findViewById<View>(tab).tap()
            assertEquals(page, pager.currentItem)
        }
        // After the tour the badges must follow the server's new data rather than the cached
        // counts.
        waitFor { badges() == listOf("1", "", "2") }

        // The chat message is delivered only after the IM login as me has finished.
        waitFor { V2TIMManager.getInstance().loginUser == me.id.xinKey }
        V2TIMManager.deliverIncoming(200L.xinKey, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        waitFor { badge(R.id.tv_chat_notify) == "1" }

        // Back must move the task to the back without finishing the home.
        home.onBackPressed()
        assertTrue(shadowOf(home).isTaskMovedToBack)
        assertFalse(home.isFinishing)
    }

    @Test
    fun theServersBanWordsHeartbeatPushDeviceLikeRefreshAndLogout() {
        // Both heartbeat settings are zeroed before the home opens, on the settings object shared
        // in setUp.
        StandInServer.state.settings.heartbeatTime = 0
        StandInServer.state.settings.heartbeatCount = 0
        StandInServer.state.banWords += server.ServerState.BanWord("蓝鲸暗号", BanWordFilter.TYPE_CHAT)
        val home = openHome()
        val requests = StandInServer.state.requests
        // Waits for the refreshLastTime call and for a device value stored on my server record.
        waitFor { "POST user/refreshLastTime" in requests && StandInServer.state.users.getValue(me.id).device.isNotEmpty() }
        // checkWord turns false for text holding the chat ban word once the server's list has been
        // loaded.
        waitFor { !BanWordFilter.checkWord("发个蓝鲸暗号", BanWordFilter.TYPE_CHAT) }

        val feeds = StandInServer.state.feed
        val feed = server.FeedRec(feeds.id(), me.id, StandInServer.state.now(), mapOf("content" to "晒太阳"))
        feeds.feeds[feed.id] = feed
        // A FeedBelongEvent with true must add my like on the feed at the server, and one with
        // false must remove it.
        EventBus.getDefault().post(FeedBelongEvent(feed.id, true, me.id))
        waitFor { (feed.id to me.id) in feeds.thumbs }
        EventBus.getDefault().post(FeedBelongEvent(feed.id, false, me.id))
        waitFor { feeds.thumbs.isEmpty() }
        // User/info calls are counted before the event, so any further call shows that the refresh
        // happened.
        val infos = requests.count { it == "POST user/info" }
        EventBus.getDefault().post(UserUpdateEvent())
        waitFor { requests.count { it == "POST user/info" } > infos }

        // Logout must start FlashActivity as the only started activity and must finish the home.
        EventBus.getDefault().post(UserLogoutEvent())
        assertEquals(FlashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertTrue(home.isFinishing)
    }

    @Test
    fun systemNoticesShowTheMatchFloatTheUserActionDialogAndTheMutualWink() {
        val her = addUser("13800000061", "小南", "女")
        val home = openHome()
        waitFor { V2TIMManager.getInstance().loginUser == me.id.xinKey }
        val herJson = Gson().toJson(her)
        // Reset first, so the wait below sees the float that the match notice shows.
        FloatTip.floatingShown = false
        notice("""{"type":"usersDialog","dialogNotify":{"actionUrl":"matchChat","users":[$herJson]}}""")
        waitFor { FloatTip.floatingShown }

        // A url-action notice shows UserActionDialog. Its ok button must close it and record me,
        // the action and her id at the server.
        notice("""{"type":"usersDialog","dialogNotify":{"title":"打个招呼","okText":"一键招呼","actionType":"url","actionUrl":"hello","users":[$herJson]}}""")
        waitFor { home.popup<UserActionDialog>() != null }
        val dialog = home.popup<UserActionDialog>()!!
        assertEquals("打个招呼", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<View>(R.id.tv_ok).tap()
        waitFor { dialog.parent == null }
        assertEquals(listOf(Triple(me.id, "hello", listOf(her.id))), StandInServer.state.dialogActions)

        // A refreshUser notice with this reason type must open WinkEachActivity carrying her
        // profile as user.
        notice("""{"type":"refreshUser","reasonType":17,"user":$herJson}""")
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val wink = shadowOf(home).nextStartedActivity
        assertEquals(WinkEachActivity::class.java.name, wink.component!!.className)
        assertEquals(her.id, (wink.getSerializableExtra("user") as UserProfile2).id)
    }

    @Test
    fun theRealNameGateStaysUntilTheUserIsVerified() {
        // needRealUse = 1 in the cached profile shows the gate as soon as the home opens.
        val home = openHome { needRealUse = 1 }
        val gate = home.popup<NeedRealUseDialog>()!!
        assertEquals("你的违规值过高，需要认证后方可使用", gate.findViewById<TextView>(R.id.tv_content).text.toString())
        // Refresh keeps the gate while the cached user is not real. The real button starts
        // ValvoNorActivity from the application context.
        gate.findViewById<View>(R.id.tv_refresh).tap()
        assertTrue(home.popup<NeedRealUseDialog>() != null)
        gate.findViewById<View>(R.id.tv_real).tap()
        assertEquals(ValvoNorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Once the cache marks the user real, the same refresh button must remove the gate.
        UserCache.update(UserCache.get()!!.apply { real = true })
        gate.findViewById<View>(R.id.tv_refresh).tap()
        assertEquals(null, home.popup<NeedRealUseDialog>())
    }
}
