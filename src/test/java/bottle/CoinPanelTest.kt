/*
 * Checks the coin exchanges, bomb throwing, the lucky panel, sun tasks and the visitor list
 * against the state that StandInServer holds. Each test signs in with the package's signIn helper
 * and writes server state directly (coins, bombs, wins, looks, bottles). It then opens a screen,
 * taps through its popups and waits until the cached profile or the server state changes.
 * TALL_SCREEN lets every list row be laid out, and signOut after each test stops the server and
 * clears the statics that later tests rely on. IndexListener collects the tab indexes posted on
 * the bus.
 */
package bottle

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.UserActionHelper
import app.event.IndexEvent
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.AppUtils
import com.contrarywind.view.WheelView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.boom.BoomRemindDialog
import com.lanvetra.xin.custom.dialog.boom.BoomThrowDialog
import com.lanvetra.xin.custom.dialog.coin.BoomChangeCoinDialog
import com.lanvetra.xin.custom.dialog.coin.CoinChangeBoomDialog
import com.lanvetra.xin.custom.dialog.coin.CoinChangeDriftDialog
import com.lanvetra.xin.custom.dialog.coin.PrizeShowDialog
import com.lanvetra.xin.custom.dialog.ZensaZoTipDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.lanvetra.xin.view.home.mine.coin.PrizeRecordActivity
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import com.ralvebex.base.view.dialog.remind.RemindDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.bans
import java.time.Duration

/** Coin exchanges, bombs, the lucky panel's pieces, sun tasks and visitors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class CoinPanelTest {
    @After
    fun tearDown() = signOut()

    @Test
    fun coinsBuyDrawsAndBombsAndBombsChangeBackWithTheCostShown() {
        // The account starts with 30 coins, the balance every exchange below is counted from.
        val me = signIn("13800000301", coins = 30)
        cacheMe()
        val coin = Robolectric.buildActivity(CoinActivity::class.java).setup().get()

        tap(coin.findViewById(R.id.ll_change_drift))
        val drift = coin.popup<CoinChangeDriftDialog>()
        repeat(2) { tap(drift.findViewById(R.id.tv_plus)) }
        tap(drift.findViewById(R.id.tv_sub))
        // After the steps the count, its cost and the buy label agree: 2 extra draws for 2 coins.
        assertEquals(listOf("2", "(-2)", "消耗2青友币,获得2额外捞瓶次数"), listOf(R.id.tv_boom_num, R.id.tv_coin_change, R.id.tv_buy).map { drift.text(it) })
        tap(drift.findViewById(R.id.tv_buy))
        // The wait is on the cached profile, so the server's answer has been applied by the app.
        // On the server 30 - 2 leaves 28 coins.
        waitFor { UserCache.get()!!.extraDriftNum == 2 }
        assertEquals(listOf(2, 28), listOf(state.extraDrifts[me.id], me.qCoin))
        assertEquals("操作成功", lastToast())
        assertFalse(coin.hasPopup<CoinChangeDriftDialog>())

        tap(coin.findViewById(R.id.ll_change_boom))
        val boom = coin.popup<CoinChangeBoomDialog>()
        repeat(2) { tap(boom.findViewById(R.id.tv_plus)) }
        // After two more steps the order costs more than the 28 coins, and the buy label switches
        // to its shortage text.
        assertEquals("当前青友币不足", boom.text(R.id.tv_buy))
        tap(boom.findViewById(R.id.tv_buy))
        // The request is still sent, but the server refuses it: no bombs are added and the balance
        // stays 28.
        waitFor { state.requests.contains("POST coin/coinBuyBoom") }
        assertEquals(listOf(null, 28), listOf(state.bombs[me.id], me.qCoin))
        repeat(2) { tap(boom.findViewById(R.id.tv_sub)) }
        tap(boom.findViewById(R.id.tv_buy))
        // Once the order is back within reach it succeeds. The bomb count appears in the cache's
        // banWordCount, and one bomb takes the balance from 28 to 18.
        waitFor { UserCache.get()!!.banWordCount == 1 }
        assertEquals(18, me.qCoin)

        tap(coin.findViewById(R.id.ll_boom_change_coin))
        val back = coin.popup<BoomChangeCoinDialog>()
        // Changing one bomb back pays 6 coins, so 18 becomes 24 and the server's bomb count drops
        // to 0.
        assertEquals("消耗1个炸弹,获得6青友币", back.text(R.id.tv_buy))
        tap(back.findViewById(R.id.tv_buy))
        waitFor { UserCache.get()!!.qCoin == 24 }
        assertEquals(0, state.bombs[me.id])
    }

    @Test
    fun aBombIsThrownOnlyWithinReachAndTheBombedUserIsTold() {
        val me = signIn("13800000311")
        // One bomb on the server, mirrored into the cached banWordCount the same way the buy test
        // sees it.
        state.bombs[me.id] = 1
        cacheMe { banWordCount = 1 }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A target with creditValue 250 gets a remind dialog instead of the throw dialog, so no
        // bomb is spent.
        val strong = addUser("13800000312", "强者", "女").apply { creditValue = 250 }
        UserActionHelper.showBoomThrow(activity, asApp(strong), null)
        assertEquals("Ta的阳光活力值远高于你\n你无法对Ta丢炸弹", activity.popup<RemindDialog>().text(R.id.tv_content))

        val her = addUser("13800000313", "小南", "女")
        UserActionHelper.showBoomThrow(activity, asApp(her), null)
        tap(activity.popup<BoomThrowDialog>().findViewById(R.id.mYesText))
        waitFor { lastToast() == "丢炸弹成功，对方已眩晕禁言。" }
        assertEquals(0, state.bombs[me.id])
        // The throw uses up the bomb and records a ban for the target that ends after the server's
        // current time.
        assertTrue(state.bans.single { it.first == her.id }.second > state.now())
        assertEquals(0, UserCache.get()!!.banWordCount)

        var told = 0
        // BoomRemindDialog is shown directly. Its confirm button runs the callback once and closes
        // the dialog.
        AppUtils.showDialog(activity, BoomRemindDialog(activity) { told++ }, false)
        tap(activity.popup<BoomRemindDialog>().findViewById(R.id.mYesText))
        assertEquals(1, told)
        assertFalse(activity.hasPopup<BoomRemindDialog>())
    }

    @Test
    fun thePanelRotatesTheWinnersTellsItsOddsAndAWonPrizeIsShownAndRecorded() {
        val me = signIn("13800000321", coins = 10)
        val her = addUser("13800000322", "小南", "女")
        // Two wins for another user, for 3 bombs and then 5 bombs. The later one is expected first
        // in the switcher.
        state.drift.wins += Triple(her.id, 3, state.now())
        state.drift.wins += Triple(her.id, 5, state.now())
        val panel = Robolectric.buildActivity(ZensaZoActivity::class.java).setup().get()
        val lines = panel.findViewById<TextSwitcher>(R.id.mTextSwitcher)
        // Reads both children of the TextSwitcher, since either one may be the visible child.
        val shown = { (0..1).map { (lines.getChildAt(it) as TextView).text.toString() } }
        waitFor { "恭喜 小南   刚刚获得 ‘5个炸弹’" in shown() }
        // Moving the main looper clock on three seconds lets the switcher rotate to the other win.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("恭喜 小南   刚刚获得 ‘3个炸弹’" in shown())

        val counters = { listOf(R.id.tv_coin, R.id.tv_boom).map { panel.window.decorView.text(it) } }
        assertEquals(listOf("青友币：10", "炸弹：0"), counters())
        tap(panel.findViewById(R.id.iv_tip))
        val tip = panel.popup<ZensaZoTipDialog>().text(R.id.tv_content).lines()
        // Only the tip's first two lines and its total of 9 lines are checked.
        assertEquals(listOf("每次抽奖消耗10青友币，奖品与中奖概率：", "1个炸弹  12.5%"), tip.take(2))
        assertEquals(9, tip.size)
        tap(panel.popup<ZensaZoTipDialog>().findViewById(R.id.tv_ok))

        tap(panel.findViewById(R.id.btn_action))
        // Waits up to 20000 ms, longer than the default 8000, for the prize dialog after the draw.
        val prize = panel.popup<PrizeShowDialog>(20000)
        // One draw uses all 10 coins. The bomb counter shows whatever the server now holds.
        assertEquals(0, me.qCoin)
        assertEquals(listOf("青友币：0", "炸弹：${state.bombs[me.id]}"), counters())
        tap(prize.findViewById(R.id.tv_ok))
        assertFalse(panel.hasPopup<PrizeShowDialog>())

        tap(panel.findViewById(R.id.tv_record))
        // The record screen is built from the intent the panel started. Its first row must show
        // the win the draw added last to the server's list.
        val records = Robolectric.buildActivity(PrizeRecordActivity::class.java, shadowOf(panel).nextStartedActivity).setup().get()
        val row = records.findViewById<RecyclerView>(R.id.rv_list).rows(1)[0]
        assertEquals("‘${state.drift.wins.last().second}个炸弹' ", row.text(R.id.tv_info))
    }

    @Test
    fun sunTasksShowTheDaysProgressLeadToTheSeaAndTheChatCreditIsSaved() {
        val me = signIn("13800000331")
        // A bottle thrown today fills one of the two daily tasks.
        bottleFrom(me, "今天扔的")
        val sun = Robolectric.buildActivity(SunActivity::class.java).setup().get()
        val rows = sun.findViewById<RecyclerView>(R.id.rv_task).rows(2)
        assertEquals("今日活力（1/2）", sun.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals("扔一个漂流瓶", rows[0].text(R.id.tv_title))

        tap(sun.findViewById(R.id.ll_chat))
        // The chat credit picker is the latest dialog; choosing item 20 is expected to save 80
        // both in the cache and on the server.
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<WheelView>(R.id.wv_item).currentItem = 20
        tap(picker.findViewById(R.id.tv_confirm))
        waitFor { UserCache.get()!!.chatCredit == 80 }
        assertEquals(80, me.chatCredit)

        // The listener is registered only around the tap. The finally block unregisters it even if
        // the tap throws, so it never stays on the bus for later tests.
        val listener = IndexListener().also { EventBus.getDefault().register(it) }
        try {
            tap(rows[0])
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        // Tapping the bottle task posts IndexEvent 3 and finishes the sun screen.
        assertEquals(listOf(3), listener.events)
        assertTrue(sun.isFinishing)
    }

    @Test
    fun visitorsAreMaskedUntilVip() {
        val me = signIn("13800000341")
        val her = addUser("13800000342", "小南", "女")
        // Two visits from the same user, 120 seconds before the server's now, are shown as one row
        // with a count of 2.
        repeat(2) { state.looks += Triple(her.id, me.id, state.now() - 120) }
        var activity = Robolectric.buildActivity(ZenvaNoActivity::class.java).setup().get()
        var row = activity.findViewById<RecyclerView>(R.id.rv_list).rows(1)[0]
        assertEquals("共 2 次", row.text(R.id.tv_times))
        // Without VIP the nick mask is visible, and tapping the row opens the VIP dialog.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_nick).visibility)
        tap(row)
        activity.popup<VipDialog>()

        cacheMe { vip = 1 }
        // A new screen is built after VIP is cached, because the rows already bound keep their
        // mask.
        activity = Robolectric.buildActivity(ZenvaNoActivity::class.java).setup().get()
        row = activity.findViewById<RecyclerView>(R.id.rv_list).rows(1)[0]
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_nick).visibility)
        assertEquals("2分钟前", row.text(R.id.tv_time))
    }

    /**
     * Round-trips the server profile through JSON, so fields with the same JSON names carry over
     * into the app's model.
     */
    private fun asApp(p: server.Profile): UserProfile2 =
        StandInServer.gson.fromJson(StandInServer.gson.toJson(p), UserProfile2::class.java)
}

/**
 * A separate top-level subscriber, so a test can register and unregister it on EventBus around a
 * single action.
 */
class IndexListener {
    val events = mutableListOf<Int>()

    @Subscribe
    fun on(e: IndexEvent) {
        events += e.index
    }
}
