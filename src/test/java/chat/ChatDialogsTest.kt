/*
 * Exercises the coin purchase sheet, the chat-manage and app-market dialogs, and the three tip
 * overlays, each inside a bare `AppCompatActivity` built by `start`. `start` signs in, caches a
 * balance of 7 coins, initialises the SDKs and logs the user into `V2TIMManager`, so every test
 * begins from the same user. The tip handlers keep their showing flag and view in shared fields.
 * `setUp` clears those fields and resets `V2TIMManager` before each test, and `endTest` undoes the
 * rest afterwards. Server effects are read from `StandInServer.state`, and main-looper time is
 * advanced by hand wherever an overlay hides on a timer.
 */
package chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat.action.FloatingTipHandler
import app.chat.action.MessageTipHandler
import app.chat.action.SimpleTipHandler
import app.chat.dialogs.BuyCoinSheet
import app.mine.MineFragment
import app.model.CreditInfo
import app.prefs.UserCache
import app.util.AppUtils
import app.util.xinKey
import ch.ielse.view.SwitchView
import com.amap.api.mapcore.util.v8_2
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.ChatManageDialog
import com.lanvetra.xin.custom.dialog.GoAppMarketDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.message.conversation.MoreSelectConversationActivity
import com.tencent.imsdk.v2.V2TIMManager
import conversation.ConversationFragment
import home.addUser
import home.signIn
import home.waitFor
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
import server.StandInServer
import java.time.Duration

/** The coin sheet, the chat-manage and app-market dialogs, and the overlays over the current screen. */
@RunWith(RobolectricTestRunner::class)
class ChatDialogsTest {
    @Before
    fun setUp() {
        // Clears the overlay flags and views so that an overlay left showing by an earlier test
        // cannot make an `isShowing` check pass.
        V2TIMManager.reset()
        MessageTipHandler.isShowing = false; MessageTipHandler.tipView = null
        SimpleTipHandler.isShowing = false; SimpleTipHandler.view = null
        FloatingTipHandler.isShowing = false; FloatingTipHandler.view = null
    }

    @After
    fun tearDown() = endTest()

    /**
     * Returns the signed-in profile with a fresh activity. The coin sheet displays the cached
     * `qCoin` of 7, and a later user reload is detected when that value drops to 0.
     */
    private fun start(): Pair<server.Profile, AppCompatActivity> {
        val me = signIn("13800000301", "我", "男")
        UserCache.update(CreditInfo().apply { id = me.id; qCoin = 7 })
        (RuntimeEnvironment.getApplication() as App).initSdks()
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
        return me to Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun theCoinSheetListsThePricesAndAPaymentStaysUnpaid() {
        val (_, activity) = start()
        val sheet = BuyCoinSheet(activity, null).also { it.show() }
        // The price list loads asynchronously. Three entries of 60, 300 and 1000 coins are
        // expected.
        waitFor { sheet.adapter.data.size == 3 }
        assertEquals(listOf(60, 300, 1000), sheet.adapter.data.map { it.coin })
        assertEquals("7", sheet.allCoinText!!.text.toString())

        // Picks the second price and the first payment layout. The resulting order key starts with
        // "ali" and its second value is 102. The payment is never confirmed, so `vipChecks` stays
        // empty and the sheet stays open.
        sheet.adapter.selectedPosition = 1
        sheet.alipayLayout!!.performClick()
        // `ClickGuard.lastClickTime` is zeroed before each click that must register, because the
        // clicks here follow each other within milliseconds.
        app.view.ClickGuard.lastClickTime = 0
        sheet.buyButton!!.performClick()
        waitFor { lastToast() == "支付失败" }
        assertEquals("ali", StandInServer.state.vipOrders.keys.single().substringBefore('_'))
        assertEquals(102, StandInServer.state.vipOrders.values.single().second)
        assertTrue(StandInServer.state.vipChecks.isEmpty())
        assertTrue(sheet.isShowing)

        app.view.ClickGuard.lastClickTime = 0
        // The other payment layout fails with a toast about the missing client, again with no
        // check reaching the server.
        sheet.vpayLayout!!.performClick()
        sheet.buyButton!!.performClick()
        waitFor { lastToast() == "微信客户端未安装" }
        assertTrue(StandInServer.state.vipChecks.isEmpty())

        // without a target user the sheet offers to ask a friend instead
        app.view.ClickGuard.lastClickTime = 0
        // The sheet was built with a null target, so the give-request view starts an activity
        // whose "type" extra is 2.
        sheet.findViewById<View>(R.id.tv_request_give)!!.performClick()
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals(2, ask.getIntExtra("type", 0))
    }

    @Test
    fun theChatManageSwitchesAreSentAndKeptOverAReload() {
        val (me, activity) = start()
        // Points `v8_2.e` at the notification preferences and sets `g` and `f` to null before the
        // dialog is built.
        v8_2.e = activity.getSharedPreferences("com.lanvetra.xin.notify.setting", 0)
        v8_2.g = null; v8_2.f = null
        val dialog = ChatManageDialog(activity)
        AppUtils.showCenterPopup(activity, dialog, true)
        val switch = { id: Int -> dialog.findViewById<SwitchView>(id) }
        // The popup switch starts on. Clicking vibrate writes false under "notification.vibrate"
        // in those preferences.
        assertTrue(switch(R.id.mPopupSwitch).v)

        switch(R.id.mPopupSwitch).performClick()
        switch(R.id.mVibrateSwitch).performClick()
        assertEquals(false, v8_2.g)
        assertFalse(v8_2.e.getBoolean("notification.vibrate", true))

        // The four account switches go to the server. The wait checks the cached user, and the
        // assertion then checks the server profile: gift true and the three close flags at 1.
        switch(R.id.mChatGiftSwitch).performClick()
        switch(R.id.mOnlineMatchSwitch).performClick()
        switch(R.id.mSoulMatchSwitch).performClick()
        switch(R.id.mHelloSwitch).performClick()
        waitFor { UserCache.get()!!.let { it.closeSoulMatch == 1 && it.closeOnlineMatch == 1 && it.chatNeedGift == true && it.closeHello == 1 } }
        assertEquals(listOf(true, 1, 1, 1), listOf(me.chatNeedGift, me.closeSoulMatch, me.closeOnlineMatch, me.closeHello))

        // the Mine tab reloads the user: the switches stay as set
        val mine = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // Adding `MineFragment` reloads the user, so the wait needs both the `POST user/info`
        // request and the cached balance going from 7 to 0. A new dialog then shows gift on and
        // the other three off, matching close flags of 1.
        waitFor { StandInServer.state.requests.contains("POST user/info") && UserCache.get()!!.qCoin == 0 }
        activity.supportFragmentManager.beginTransaction().remove(mine).commitNow()
        val again = ChatManageDialog(activity).also { AppUtils.showCenterPopup(activity, it, true) }
        assertEquals(listOf(true, false, false, false), listOf(R.id.mChatGiftSwitch, R.id.mOnlineMatchSwitch, R.id.mSoulMatchSwitch, R.id.mHelloSwitch)
            .map { again.findViewById<SwitchView>(it).v })

        // "delete chats" opens the multi-select screen
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(MoreSelectConversationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        v8_2.g("notification.popup", true)
    }

    @Test
    fun theAppMarketDialogConfirmsOrDeclines() {
        val (me, activity) = start()
        val market = GoAppMarketDialog(activity)
        AppUtils.showCenterPopup(activity, market, true)
        // Going to the market opens the app's market URI, records status 1 for the user and
        // detaches the dialog. Ignoring records status 2 and also detaches it.
        market.findViewById<View>(R.id.tv_go).performClick()
        assertEquals("market://details?id=com.lanvetra.xin", shadowOf(activity).nextStartedActivity.data.toString())
        waitFor { StandInServer.state.appMarketStatus[me.id] == 1 }
        assertTrue(market.parent == null)

        val again = GoAppMarketDialog(activity)
        AppUtils.showCenterPopup(activity, again, true)
        again.findViewById<View>(R.id.tv_ignore).performClick()
        waitFor { StandInServer.state.appMarketStatus[me.id] == 2 }
        assertTrue(again.parent == null)
    }

    @Test
    fun overlaysShowOverTheScreenAndHideByThemselves() {
        val (_, activity) = start()
        val peer = addUser("13800000302", "小D", "女")
        val fragment = ConversationFragment()
        // The conversation fragment is attached before the message arrives. The tip is checked
        // once its list holds the one conversation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // a chat message pops up a tip; tapping it opens the chat
        V2TIMManager.deliverIncoming(peer.id.xinKey, V2TIMManager.getMessageManager().createTextMessage("在吗"))
        waitFor { (fragment.binding.rvConversation.adapter as conversation.ConversationAdapter).data.size == 1 }
        assertTrue(MessageTipHandler.isShowing)
        val tip = MessageTipHandler.tipView!!
        assertEquals("在吗", tip.findViewById<TextView>(R.id.tv_content).text.toString())
        // Tapping the tip starts `ChatActivity`, and advancing the looper 2600 ms hides the tip.
        app.view.ClickGuard.lastClickTime = 0
        tip.findViewById<View>(R.id.cl_content).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertFalse(MessageTipHandler.isShowing)

        // a system notice shows the top tip; one without data shows nothing
        val notice = V2TIMManager.getMessageManager().createTextMessage("你的动态被推荐了")
        notice.cloudCustomData = """{"type":"notice","showTip":true}"""
        // A plain text from that sender with no custom data shows no tip. The notice carrying
        // `showTip` does show one, and it is hidden 2100 ms later.
        V2TIMManager.deliverIncoming("xin_103", V2TIMManager.getMessageManager().createTextMessage("空通知"))
        assertFalse(SimpleTipHandler.isShowing)
        V2TIMManager.deliverIncoming("xin_103", notice)
        assertTrue(SimpleTipHandler.isShowing)
        assertEquals("你的动态被推荐了", SimpleTipHandler.view!!.findViewById<TextView>(R.id.tv_content).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(SimpleTipHandler.isShowing)

        // the thumb animation shows its own view and goes after 0.8 s
        FloatingTipHandler.show(FloatingTipHandler.TipType.Thumb)
        assertTrue(FloatingTipHandler.isShowing)
        // The thumb type shows only the thumb view and keeps the bomb view gone. Advancing 900 ms
        // then hides it.
        assertEquals(View.VISIBLE, FloatingTipHandler.view!!.findViewById<View>(R.id.lv_thumb).visibility)
        assertEquals(View.GONE, FloatingTipHandler.view!!.findViewById<View>(R.id.lv_bomb).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertFalse(FloatingTipHandler.isShowing)
    }
}
