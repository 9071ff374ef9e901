/*
 * Tests dialogs raised across the home screens on Robolectric with StandInServer: the flash
 * screen's update prompt, the VIP order, the market request, the chat credit limit, the kite
 * dialog and the comment reply. Each test signs in and seeds server state or the cached profile,
 * then opens a screen or a plain Activity. It then taps through the dialog that popup finds and
 * checks both the screen and the requests or records left at the server. Frames are paused before
 * every test, and tearDown forgets the SDK toast and stops the server.
 */
package home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.AppConfig
import app.model.CreditInfo
import app.model.Feed
import app.model.FeedComment
import app.model.LocationInfo2
import app.model.UserProfile2
import app.prefs.AppSettings
import app.prefs.UserCache
import app.remind.comment.ReplyDialogOpener
import app.util.AppUtils as Popups
import com.google.gson.Gson
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.AppCommentDialog
import com.lanvetra.xin.custom.dialog.ChatLimitCreditDialog
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog
import com.lanvetra.xin.custom.dialog.KiteDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.lanvetra.xin.custom.dialog.UpdateAppDialog
import com.lanvetra.xin.custom.dialog.UpdateAppRemindDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.entry.guide.GuideActivity
import com.lanvetra.xin.view.home.feature.kite.list.KiteSquareActivity
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity
import com.lanvetra.xin.view.report.kite.ReportKiteActivity
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog
import com.ralvebex.base.view.dialog.LoadingDialog
import com.xuexiang.xupdate.service.DownloadService
import dialog.actions.UpdateAppClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Release
import server.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    /**
     * Read on each access and cast to App for initSdks.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() = pauseFrames()

    @After
    fun tearDown() {
        forgetSdkToast()
        StandInServer.stop()
    }

    /**
     * Builds a FlashActivity, lets three seconds of main looper time pass, and waits until the
     * update prompt shows. The update test calls it once for each answer to the prompt.
     */
    private fun flashShowingUpdate(): FlashActivity {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // idleFor moves the paused main looper's clock on by three seconds and runs whatever falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { flash.popup<UpdateAppRemindDialog>() != null }
        return flash
    }

    @Test
    fun aNewerVersionIsOfferedLaterGoesOnAndUpdateDownloads() {
        signIn("13800000080", "阿北", "男")
        // The clause is agreed and the SDKs are started before any flash screen is built.
        AppSettings.setAgreeUserClause()
        app.initSdks()
        // A newer release at the server, given as version, download address and notes.
        StandInServer.state.release = Release("9.0.0", "https://dl.example.org/xin-9.0.0.apk", "修复了一些问题")
        val later = flashShowingUpdate()
        val remind = later.popup<UpdateAppRemindDialog>()!!
        assertEquals("修复了一些问题", remind.findViewById<TextView>(R.id.tv_content).text.toString())
        // Later must let the flash screen go on, which shows up as an account/token request.
        remind.findViewById<View>(R.id.tv_no).tap()
        waitFor { "POST account/token" in StandInServer.state.requests }

        val now = flashShowingUpdate()
        // Yes replaces the prompt with the download dialog titled with the version, and starts
        // DownloadService.
        now.popup<UpdateAppRemindDialog>()!!.findViewById<View>(R.id.tv_yes).tap()
        val update = now.popup<UpdateAppDialog>()!!
        assertEquals("9.0.0", update.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(null, now.popup<UpdateAppRemindDialog>())
        DownloadService.d = false

        // Finishing the download with a file must start an install intent that uses a content URI
        // and grants read permission on it.
        UpdateAppClickListener(update).onFinished(File(app.externalCacheDir ?: app.cacheDir, "xin-9.0.0.apk").apply { writeText("apk") })
        val install = shadowOf(now).nextStartedActivity
        assertEquals("content" to Intent.FLAG_GRANT_READ_URI_PERMISSION, install.data!!.scheme to (install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @Test
    fun vipFromTheMatchLobbyOrdersWithALoadingSpinnerAndTheUnpaidOrderChangesNothing() {
        // The cached profile is a Gson copy of the server profile, and AppConfig takes the
        // server's settings, both set before the lobby is built.
        val me = signIn("13800000081", "阿北", "男")
        UserCache.update(Gson().fromJson(Gson().toJson(me), UserProfile2::class.java))
        AppConfig.functionControl = StandInServer.state.settings
        val lobby = Robolectric.buildActivity(MatchInfoActivity::class.java).setup().get()
        // The fast sun icon opens VipDialog, and its price list must load three items.
        lobby.findViewById<View>(R.id.iv_sun_fast).tap()
        val vip = lobby.popup<VipDialog>()!!
        val prices = vip.findViewById<RecyclerView>(R.id.rv_price)
        waitFor { prices.adapter?.itemCount == 3 }
        // Choosing the ali row shows a LoadingDialog at once. It must be gone after the vip/ali
        // request.
        vip.findViewById<View>(R.id.cl_ali).tap()
        assertTrue(lobby.popup<LoadingDialog>() != null)
        waitFor { "POST vip/ali" in StandInServer.state.requests && lobby.popup<LoadingDialog>() == null }
        // One order for me is recorded, but there is no order check and the VIP dialog stays open.
        // The unpaid order changes nothing.
        assertEquals(me.id, StandInServer.state.vipOrders.values.single().first)
        assertTrue(StandInServer.state.vipChecks.isEmpty() && lobby.popup<VipDialog>() != null)
    }

    @Test
    fun aHighRatingAsksForTheMarketAndTheAnswerIsKept() {
        val me = signIn("13800000085", "阿北", "男")
        app.initSdks()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rate = AppCommentDialog(activity)
        Popups.showCenterPopup(activity, rate, true)
        // Five stars then ok asks for the market. Going there starts a market-scheme intent, and
        // the server keeps status 1 for me.
        rate.findViewById<View>(R.id.iv_star5).tap()
        rate.findViewById<View>(R.id.tv_ok).tap()
        activity.popup<GoAppMarketDialog>()!!.findViewById<View>(R.id.tv_go).tap()
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        waitFor { StandInServer.state.appMarketStatus[me.id] == 1 }
        assertEquals(null, activity.popup<GoAppMarketDialog>())
    }

    @Test
    fun chatBelowTheMinimumSunShowsTheLimitAndLeaves() {
        val me = signIn("13800000086", "阿北", "男")
        val her = addUser("13800000087", "小南", "女")
        // Credit 20 is below the chat minimum of 30, so the limit dialog must show as the chat
        // opens, with 30 in its text.
        UserCache.update(Gson().fromJson(Gson().toJson(me), UserProfile2::class.java).apply { creditValue = 20 })
        AppConfig.functionControl = StandInServer.state.settings.apply { chatMinCredit = 30 }
        val intent = Intent(app, ChatActivity::class.java).putExtra("user", UserProfile2().apply { id = her.id; nick = her.nick })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val limit = chat.popup<ChatLimitCreditDialog>()!!
        assertEquals("当前阳光值低于30，被限制聊天。", limit.findViewById<TextView>(R.id.tv_content).text.toString())
        // Ignoring the limit starts SunActivity from the application context and finishes the
        // chat.
        limit.findViewById<View>(R.id.tv_ignore).tap()
        assertEquals(SunActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun kiteDialogShowsTheKiteAndOpensItsReport() {
        signIn("13800000082", "阿北", "男")
        val square = Robolectric.buildActivity(KiteSquareActivity::class.java).setup().get()
        // A kite built in the test with id 9 and a description. The report intent must carry it
        // under kite.
        val kite = LocationInfo2().apply { id = 9; describe = "风筝飞到你家了"; user = CreditInfo().apply { id = 5; nick = "小南" } }
        Popups.showCenterPopup(square, KiteDialog(square, kite), true)
        val dialog = square.popup<KiteDialog>()!!
        assertEquals("风筝飞到你家了", dialog.findViewById<TextView>(R.id.tv_kite).text.toString())
        dialog.findViewById<View>(R.id.tv_report).tap()
        val report = shadowOf(square).nextStartedActivity
        assertEquals(ReportKiteActivity::class.java.name, report.component!!.className)
        assertEquals(9L, (report.getSerializableExtra("kite") as LocationInfo2).id)
    }

    @Test
    fun replyCommentShowsTheCommentAndSendsTheReply() {
        val me = signIn("13800000083", "阿北", "男")
        val her = addUser("13800000084", "小南", "女")
        val feeds = StandInServer.state.feed
        val post = server.FeedRec(feeds.id(), me.id, StandInServer.state.now(), mapOf("content" to "周末爬山"))
        feeds.feeds[post.id] = post
        // Comment 40 by her on my feed. The feed is parsed from JSON that holds only its id and
        // its owner's id.
        val comment = FeedComment().apply {
            id = 40; content = "带上我"; user = CreditInfo().apply { id = her.id; nick = "小南" }
            feed = Gson().fromJson("""{"id":${post.id},"userId":${me.id}}""", Feed::class.java)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A TextView set as the content view serves as the anchor the opener is given.
        val anchor = TextView(activity).also(activity::setContentView)
        ReplyDialogOpener(anchor, comment).invoke()
        val dialog = activity.popup<com.lanvetra.xin.custom.dialog.ReplyCommentDialog>()!!
        assertEquals("带上我", dialog.findViewById<TextView>(R.id.tv_comment).text.toString())
        // Confirm leads to the comment input. Sending must store exactly one comment, with parent
        // 40, replying to her.
        dialog.findViewById<View>(R.id.tv_confirm).tap()
        val input = activity.popup<FeedCommentDialog>()!!
        input.findViewById<EditText>(R.id.et_content).setText("好呀")
        input.findViewById<View>(R.id.tv_reply).tap()
        waitFor { feeds.comments.isNotEmpty() }
        val reply = feeds.comments.values.single()
        assertEquals(listOf("好呀", 40L, her.id), listOf(reply.content, reply.parentId, reply.replyUserId))
    }
}
