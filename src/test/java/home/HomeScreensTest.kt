/*
 * Robolectric tests that drive the match, wink, report and flop-list screens end to end against
 * StandInServer, then check what the server recorded. Each test starts with signIn, which starts
 * the server, points ApiClient at it and stores a session, while addUser only creates further
 * accounts. Screens are built with Robolectric.buildActivity and poked with tap. Replies arrive on
 * other threads, so waitFor pumps the main looper until a condition holds. EventBus posts are
 * captured by MatchListener, and started activities are read back with
 * shadowOf(...).nextStartedActivity.
 */
package home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CreditInfo
import app.model.LocationInfo2
import app.model.TagRule
import app.chat.action.AppConfig
import app.databinding.ActivityReportUserBinding
import app.model.AccountInfo
import app.model.Feed
import app.model.UserProfile2
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.UserCache
import com.google.gson.Gson
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity
import com.lanvetra.xin.view.home.index.wink.WinkEachActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.report.feed.ReportFeedActivity
import com.lanvetra.xin.view.report.handle.detail.ReportHandleDetailActivity
import com.lanvetra.xin.view.report.user.ReportUserActivity
import com.ralvebex.base.view.dialog.remind.RemindDialog
import org.robolectric.Shadows.shadowOf
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.index.flop.FlopListActivity
import com.lanvetra.xin.view.home.index.match.MatchActivity
import com.lanvetra.xin.view.report.kite.ReportKiteActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.MatchSuccess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * Stops the server that signIn started, after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun matchingUsesTheSavedFilterAndReportsTheMatchedUser() {
        val me = signIn("13800000010", "阿北", "男")
        val her = addUser("13800000011", "小南", "女")
        AppSettings.init(RuntimeEnvironment.getApplication())
        // Saves filter type 2 before MatchActivity is built; the matchTypes assertion below
        // expects exactly this type to reach the server.
        AppSettings.setMatchScreenType(TagRule().apply { type = 2; content = "同城" })
        // Registered before the activity is built, so a MatchSuccess posted during setup is not
        // missed; it is unregistered in finally because the default EventBus outlives the test.
        val listener = MatchListener().also { EventBus.getDefault().register(it) }
        try {
            val controller = Robolectric.buildActivity(MatchActivity::class.java).setup()
            // The match reply comes back off the main thread, so the looper is pumped until the
            // event has arrived.
            waitFor { listener.matched.isNotEmpty() }
            assertEquals(her.id, listener.matched.single().user.id)
            // Once it posts the match, the activity finishes itself.
            assertTrue(controller.get().isFinishing)
            assertEquals(listOf(2), StandInServer.state.matchTypes)
            // The first element of each recorded match is the user who asked, here the signed-in
            // one.
            assertEquals(me.id, StandInServer.state.matches.single().first)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun matchLobbyShowsTheQuotaOpensTheFilterAndBlocksWhenUsedUp() {
        // Pauses Choreographer frames, so the lobby's endless view animations don't stall the
        // looper while waitFor runs.
        pauseFrames()
        val me = signIn("13800000012", "阿北", "男")
        val her = addUser("13800000013", "小南", "女")
        UserCache.update(profileOf(me))
        // Turns on showMatchScreen in the server's settings object and installs that same object
        // as AppConfig.functionControl.
        AppConfig.functionControl = StandInServer.state.settings.apply { showMatchScreen = true }
        // A quota of one, so the info text starts at 1 total and 0 used, and one recorded match
        // uses it up (see the second lobby below).
        StandInServer.state.matchQuota = 1
        val lobby = Robolectric.buildActivity(MatchInfoActivity::class.java).setup().get()
        val info = lobby.findViewById<TextView>(R.id.tv_info)
        // The quota text is filled from a server reply, hence the wait rather than a read right
        // after setup.
        waitFor { info.text.toString() == "共 1 次, 已用 0 次" }
        lobby.findViewById<View>(R.id.iv_screen).tap()
        // popup looks for the dialog among the children of the activity's content view.
        assertTrue(lobby.popup<ScreenMatchDialog>() != null)
        lobby.findViewById<View>(R.id.tv_go_match).tap()
        // Robolectric records the MatchActivity intent instead of launching it.
        assertEquals(MatchActivity::class.java.name, shadowOf(lobby).nextStartedActivity.component!!.className)

        // Posting MatchSuccess directly updates the lobby without a server round trip: the button
        // text changes and the used count goes from 0 to 1 at once.
        EventBus.getDefault().post(MatchSuccess(profileOf(her)))
        assertEquals("继续匹配", lobby.findViewById<TextView>(R.id.tv_go_match).text.toString())
        assertEquals("共 1 次, 已用 1 次", info.text.toString())
        lobby.findViewById<View>(R.id.av_self).tap()
        assertEquals(ChatActivity::class.java.name, shadowOf(lobby).nextStartedActivity.component!!.className)

        // Records a match at the server's current time, so a freshly built lobby finds the one
        // allowed match already used.
        StandInServer.state.matches += Triple(me.id, her.id, StandInServer.state.now())
        val spent = Robolectric.buildActivity(MatchInfoActivity::class.java).setup().get()
        // The used-up state comes from the server reply, hence the wait on the tip text.
        waitFor { spent.findViewById<TextView>(R.id.tv_tip1).text.toString() == "今日匹配次数已用尽" }
        spent.findViewById<View>(R.id.tv_go_match).tap()
        assertEquals("今日次数已用尽，明天再来哦...", spent.popup<RemindDialog>()!!.findViewById<TextView>(R.id.tv_content).text.toString())
        // With the quota used up, tapping go-match shows a RemindDialog and starts no activity.
        assertEquals(null, shadowOf(spent).nextStartedActivity)
    }

    @Test
    fun mutualWinkShowsBothAvatarsAndOpensTheChat() {
        val me = signIn("13800000014", "阿北", "男")
        UserCache.update(profileOf(me))
        val her = profileOf(addUser("13800000015", "小南", "女"))
        // The matched user is passed as a serializable extra under the key user.
        val intent = Intent(RuntimeEnvironment.getApplication(), WinkEachActivity::class.java).putExtra("user", her)
        val wink = Robolectric.buildActivity(WinkEachActivity::class.java, intent).setup().get()
        wink.findViewById<View>(R.id.tv_chat).tap()
        val chat = shadowOf(wink).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // ChatActivity receives the same user, compared by id.
        assertEquals(her.id, (chat.getSerializableExtra("user") as UserProfile2).id)
        assertTrue(wink.isFinishing)
    }

    @Test
    fun userReportNeedsAReasonSendsThePickedImageAndTheMuteWish() {
        signIn("13800000016", "阿北", "男")
        val her = profileOf(addUser("13800000017", "小南", "女"))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ReportUserActivity::class.java).putExtra("user", her)
        val report = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().get()
        // The binding is cast to the generated class to reach the reason list, the text field and
        // the switch directly.
        val binding = report.binding as ActivityReportUserBinding
        // laidOut gives the list a size so holders exist; tapping the reason at position 7 reveals
        // the free-text tvReason.
        binding.rvReason.laidOut().findViewHolderForAdapterPosition(7)!!.itemView.tap()
        assertEquals(View.VISIBLE, binding.tvReason.visibility)
        binding.ivSubmit.tap()
        // With tvReason still empty, submitting records no report and the screen stays open.
        assertTrue(StandInServer.state.reports.isEmpty() && !report.isFinishing)
        binding.tvReason.setText("冒充客服")
        // This switch's state is sent as banWord, expected below as the string true.
        binding.svBanWord.isOpened = true

        // the picker's answer as pickImages hands it on (the system picker itself is covered in HomeCommonTest)
        val photo = java.io.File(app.cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The handler is called as a function with one LocalMedia pointing at a three-byte file,
        // which adds one item to imageAdapter.
        reportuser.ImagePickHandler(report)(listOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = photo.path }))
        assertEquals(1, report.imageAdapter.items.size)

        binding.ivSubmit.tap()
        // Submission goes to the server off the main thread; the activity finishes once it is
        // done.
        waitFor { report.isFinishing }
        val sent = StandInServer.state.reports.single()
        assertEquals(listOf("user", her.id, "冒充客服", "true"), listOf(sent["kind"], sent["target"], sent["describe"], sent["banWord"]))
        assertTrue((sent["media"] as String).startsWith("upload/6/"))
    }

    @Test
    fun feedReportThenTheReportedUserSeesTheViolationRecord() {
        signIn("13800000018", "阿北", "男")
        val author = addUser("13800000019", "小南", "女")
        // createTime is taken from the server's clock.
        val feed = Feed().apply { id = 31; user = profileOf(author); createTime = StandInServer.state.now() }
        val app = RuntimeEnvironment.getApplication()
        val report = Robolectric.buildActivity(ReportFeedActivity::class.java, Intent(app, ReportFeedActivity::class.java).putExtra("feed", feed)).setup().get()
        val reasons = report.findViewById<RecyclerView>(R.id.rv_reason).laidOut()
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        report.findViewById<View>(R.id.iv_submit).tap()
        waitFor { report.isFinishing }
        val sent = StandInServer.state.reports.single()
        // target is the author's user id, not the reporter's, and item carries the feed id as a
        // Long (31L).
        assertEquals(listOf("feed", author.id, 31L, "色情"), listOf(sent["kind"], sent["target"], sent["item"], sent["describe"]))

        val account = StandInServer.state.accountsByPhone.getValue("13800000019")
        // Switches the session to the reported author by issuing a token for her account, so the
        // violation screen loads her records.
        AuthManager.update(AccountInfo(id = account.id, token = StandInServer.state.issueToken(account), userId = author.id))
        val records = Robolectric.buildActivity(ReportHandleDetailActivity::class.java).setup().get()
        assertEquals("违规详情", records.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = records.findViewById<RecyclerView>(R.id.rv_list)
        // Waits for the single record that the report produced.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("举报次数1", list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun flopListShowsTheUsersFlippedAndTheRefreshEnds() {
        val me = signIn("13800000020", "阿北", "男")
        val a = addUser("13800000021", "小南", "女")
        val b = addUser("13800000022", "小西", "女")
        val now = StandInServer.state.now()
        // Two flips by the signed-in user, a's with the smaller timestamp (now - 60); b, the later
        // one, is expected at position 0.
        StandInServer.state.flops += Triple(me.id, a.id, now - 60)
        StandInServer.state.flops += Triple(me.id, b.id, now)
        val activity = Robolectric.buildActivity(FlopListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_flop)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("小西", first.findViewById<TextView>(R.id.tv_nick).text.toString())
        assertEquals("认识过", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.rl_refresh)
        // autoRefresh(0) starts a refresh with no delay; the wait needs a second GET
        // user/flop/list and a header no longer opening, so the refresh has ended.
        refresh.autoRefresh(0)
        waitFor { StandInServer.state.requests.count { it == "GET user/flop/list" } >= 2 && !refresh.state.isOpening }
    }

    @Test
    fun kiteReportSendsTheChosenReasonForTheKiteAndCloses() {
        signIn("13800000030", "阿北", "男")
        val owner = addUser("13800000031", "放风筝的人", "女")
        // The kite id 77 and the owner id set in CreditInfo.id are expected back as item and
        // target.
        val kite = LocationInfo2().apply { id = 77; describe = "今天风很大"; user = CreditInfo().apply { id = owner.id } }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportKiteActivity::class.java).putExtra("kite", kite)
        val activity = Robolectric.buildActivity(ReportKiteActivity::class.java, intent).setup().get()
        val reasons = activity.findViewById<RecyclerView>(R.id.rv_reason)
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        // The kite report offers six reasons; the one at position 2 is expected as describe.
        assertEquals(6, reasons.adapter!!.itemCount)
        reasons.findViewHolderForAdapterPosition(2)!!.itemView.tap()
        activity.findViewById<View>(R.id.iv_submit).tap()
        waitFor { activity.isFinishing }
        val report = StandInServer.state.reports.single()
        assertEquals("kite", report["kind"])
        assertEquals(owner.id, report["target"])
        assertEquals(77L, report["item"])
        assertEquals("诈骗", report["describe"])
    }
}

/**
 * Measures with unspecified sizes, then lays out at 1080x1920 so RecyclerView binds the holders
 * that findViewHolderForAdapterPosition returns; gives back the same list for chaining.
 */
private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

/**
 * Turns the server's Profile into the app's UserProfile2 by a Gson JSON round trip, so only fields
 * with matching JSON names carry over.
 */
private fun profileOf(p: server.Profile): UserProfile2 = Gson().fromJson(Gson().toJson(p), UserProfile2::class.java)

/**
 * EventBus subscriber that keeps every MatchSuccess it receives while registered, in order.
 */
class MatchListener {
    val matched = ArrayList<MatchSuccess>()

    @Subscribe
    fun on(e: MatchSuccess) {
        matched += e
    }
}
