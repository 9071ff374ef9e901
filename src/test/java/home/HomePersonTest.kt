/*
 * Tests PersonActivity, another user's profile page, on Robolectric with StandInServer and the IM
 * SDK. It covers profile text, remark, feeds, the album lock, the gift-gated chat button,
 * following and the user menu. setUp signs me in with IM, adds her with profile details, points
 * AppConfig at the server settings, caches my profile and starts the SDKs. openPerson opens the
 * page for her and returns only after her intro is shown. tearDown clears sticky events, the SDK
 * toast, the static nickRemarks and the server.
 */
package home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.AppConfig
import app.model.UserProfile2
import app.model.VersionedList
import app.prefs.UserCache
import app.status.StatusUpdater
import com.google.gson.Gson
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.ImagePagerActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lxj.xpopup.impl.BottomListPopupView
import com.ralvebex.base.view.dialog.remind.RemindDialog
import gift.GiftDialog
import gift.GiftListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FeedRec
import server.PlayRec
import server.Profile
import server.MediaStore
import server.ServerState
import server.StandInServer
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomePersonTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var me: Profile
    private lateinit var her: Profile

    @Before
    fun setUp() {
        pauseFrames()
        me = signInWithIm("13800000070", "阿北", "男")
        // The intro set here is what openPerson waits for. Purpose, height and weight make up the
        // shape line checked later.
        her = addUser("13800000071", "小南", "女").apply { age = 23; intro = "爱旅行"; purpose = "交友"; height = 165; weight = 50 }
        AppConfig.functionControl = StandInServer.state.settings
        UserCache.update(Gson().fromJson(Gson().toJson(me), UserProfile2::class.java))
        app.initSdks()
    }

    @After
    fun tearDown() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
        forgetSdkToast()
        StatusUpdater.nickRemarks = null
        StandInServer.stop()
    }

    private fun openPerson(): PersonActivity {
        // Only id and nick are passed in the intent; the intro the wait expects is not among them.
        val intent = Intent(app, PersonActivity::class.java).putExtra("user", UserProfile2().apply { id = her.id; nick = her.nick })
        val person = Robolectric.buildActivity(PersonActivity::class.java, intent).setup().get()
        waitFor { person.findViewById<TextView>(R.id.tv_intro).text.toString() == "爱旅行" }
        return person
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProfileItsRemarkFeedsAndTheAlbumLockedWithoutAlbumOrVip() {
        StandInServer.state.albums[her.id] = arrayListOf("album/a.jpg", "album/b.jpg")
        // the store holds only b: a is answered 404 and drawn as the error image
        StandInServer.media.files["album/b.jpg"] = MediaStore.Stored(pngFile(File.createTempFile("album", ".png"), 0x33AA55).readBytes(), "image/png")
        val feeds = StandInServer.state.feed
        FeedRec(feeds.id(), her.id, StandInServer.state.now(), mapOf("content" to "今天去海边")).also { feeds.feeds[it.id] = it }
        // A versioned remark list naming her id gives the remark line.
        StatusUpdater.nickRemarks = Gson().fromJson("""{"version":1,"list":[{"remarkId":${her.id},"remark":"小南同学"}]}""", VersionedList::class.java)
        // Play type 3 is named here. Her play of that type must appear as the type name and her
        // text joined by a colon.
        feeds.playTypes[3] = "打游戏"
        PlayRec(feeds.id(), her.id, 3, "一起开黑", StandInServer.state.now()).also { feeds.plays[it.id] = it }

        val person = openPerson()
        assertEquals(View.VISIBLE, person.findViewById<View>(R.id.ll_play).visibility)
        assertEquals("打游戏 : 一起开黑", person.findViewById<TextView>(R.id.tv_play).text.toString())
        assertEquals("交友 · 165cm · 50kg", person.findViewById<TextView>(R.id.mShapeText).text.toString())
        assertEquals("备注：小南同学", person.findViewById<TextView>(R.id.tv_remark).text.toString())
        assertEquals("立即聊天", person.findViewById<TextView>(R.id.mChatLayout).text.toString())
        waitFor { (person.findViewById<RecyclerView>(R.id.rv)?.adapter as? feed.FeedAdapter)?.data?.map { it.content } == listOf("今天去海边") }

        val album = person.findViewById<RecyclerView>(R.id.rv_album)
        // Measured and laid out by hand because frames are paused, so that the view holders exist.
        album.measure(0, 0); album.layout(0, 0, 1080, 400)
        assertEquals(2, album.adapter!!.itemCount)
        val cell = { i: Int -> album.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.rv_image) }
        // Cell 0 must show the colour checked for the error image, and cell 1 the stored PNG's
        // colour.
        waitFor { cell(0).draws(0x888888) && cell(1).draws(0x33AA55) }
        // Without VIP, the tap shows the lock dialog instead of the pager.
        album.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val lock = person.popup<RemindDialog>()!!
        assertEquals("认证后或开通会员可查看他人的真人相册", lock.findViewById<TextView>(R.id.tv_content).text.toString())
        lock.findViewById<View>(R.id.tv_no).tap()

        // With vip = 1 in the cache, the same tap opens ImagePagerActivity at index 1, which must
        // draw b's colour.
        UserCache.update(UserCache.get()!!.apply { vip = 1 })
        album.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val pager = shadowOf(app).nextStartedActivity
        assertEquals(ImagePagerActivity::class.java.name, pager.component!!.className)
        assertEquals(1, pager.getIntExtra("id", -1))
        val shown = Robolectric.buildActivity(ImagePagerActivity::class.java, pager).setup().get()
        waitFor { shown.window.decorView.draws(0x33AA55) }
    }

    @Test
    fun whenAskedTheServerDecidesTheChatButtonAndAGiftOpensTheChat() {
        her.apply { chatSingleApi = true; chatNeedGift = true }
        me.qCoin = 10
        val person = openPerson()
        val tip = person.findViewById<TextView>(R.id.tv_tip)
        waitFor { tip.text.toString() == "Ta设置了需要赠送礼物才能聊天" }
        // the tip's gift dialog opens at once
        val hot = { (person.supportFragmentManager.findFragmentByTag("person") as GiftDialog?)?.childFragmentManager?.fragments?.filterIsInstance<GiftListFragment>()?.firstOrNull { it.type == 1 } }
        waitFor { hot()?.adapter?.data?.isNotEmpty() == true }
        val list = hot()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Laid out by hand so the first gift's give button exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_give).tap()
        // After the gift, the tip must read 立即聊天 and open ChatActivity.
        waitFor { tip.text.toString() == "立即聊天" }
        tip.tap()
        assertEquals(ChatActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun followChatGiftAndTheUserMenu() {
        her.chatNeedGift = true
        val person = openPerson()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val watch = person.findViewById<TextView>(R.id.tv_watch)
        assertEquals("关注", watch.text.toString())
        // Follow toggles both the label and the server's watch pairing me with her.
        watch.tap()
        waitFor { watch.text.toString() == "已关注" }
        assertTrue((me.id to her.id) in StandInServer.state.feed.watches)
        watch.tap()
        waitFor { watch.text.toString() == "关注" }

        // she asks for a gift first: refused until one reaches her
        val chat = person.findViewById<TextView>(R.id.mChatLayout)
        assertEquals("Ta设置了需要赠送礼物才能聊天", chat.text.toString())
        chat.tap()
        // The refused tap is checked by waiting for the gift/chatNeedGift request, letting 300 ms
        // of real time pass for the answer, then running the main looper. No activity may have
        // started.
        waitFor { StandInServer.state.requests.contains("POST gift/chatNeedGift") }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // A gift recorded at the server from me to her lets the next tap open the chat.
        StandInServer.state.giftsGiven += ServerState.GiftGiven(1, me.id, her.id, 1, StandInServer.state.now(), "person")
        chat.tap()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ChatActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The gift icon opens GiftDialog under the person tag, and the more menu must list 赠送礼物.
        person.findViewById<View>(R.id.iv_gift).tap()
        waitFor { person.supportFragmentManager.findFragmentByTag("person") != null }

        person.findViewById<View>(R.id.iv_more).tap()
        val menu = person.popup<BottomListPopupView>()!!
        assertTrue("赠送礼物" in menu.texts())
        home.pause().stop().destroy()
    }
}
