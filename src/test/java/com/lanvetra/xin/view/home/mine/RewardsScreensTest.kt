/*
 * Drives the task centre, the gift dialog and its records, and the VIP screens in Robolectric
 * against StandInServer, checking both what the screens show and the state the server ends with.
 * Each test signs in its own number, taps views, then polls with waitUntil because the replies
 * arrive asynchronously. The task test registers this class on EventBus so onIndex records
 * IndexEvent indices; tearDown unregisters it and stops the server.
 */
package com.lanvetra.xin.view.home.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.event.IndexEvent
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.mine.MineTestSupport.call
import com.lanvetra.xin.view.home.mine.MineTestSupport.popup
import com.lanvetra.xin.view.home.mine.MineTestSupport.requests
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import com.lanvetra.xin.view.home.mine.gift.GiftListActivity
import com.lanvetra.xin.view.home.mine.task.TaskCenterActivity
import com.lanvetra.xin.view.home.mine.vip.VipActivity
import gift.GiftDialog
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
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The task centre, gifts (dialog and records) and VIP (centre, dialog, locked views). */
@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {
    /**
     * Filled only while this instance is registered, which only the task-centre test does, and
     * that test expects exactly [3].
     */
    private val events = ArrayList<Int>()

    @Subscribe
    fun onIndex(event: IndexEvent) { events += event.index }

    /**
     * Unregisters only when registered, since the gift and VIP tests never register this instance.
     */
    @After
    fun tearDown() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        StandInServer.stop()
    }

    /**
     * When the position has no holder yet, the list is measured with zero unspecified specs and
     * laid out in a 1000 by 3000 box so it binds; a holder still missing after that fails at the
     * non-null assertion.
     */
    private fun RecyclerView.row(position: Int): View {
        MineTestSupport.idle()
        if (findViewHolderForAdapterPosition(position) == null) { measure(0, 0); layout(0, 0, 1000, 3000) }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sorted by the "type" argument so page order is fixed; a fragment without arguments has a
     * null key and sorts first.
     */
    private fun <T : androidx.fragment.app.Fragment> AppCompatActivity.pages(type: Class<T>) =
        supportFragmentManager.fragments.filterIsInstance(type).sortedBy { it.arguments?.getInt("type") }

    @Test
    fun taskCentreFinishesATaskForItsCoinsAndADailyTaskLeadsHome() {
        val session = signIn("13800000401")
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        waitUntil("the task pages") { activity.pages(app.task.TaskListFragment::class.java).size == 2 }
        // Each page loads when its tab is first shown.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_task).currentItem = 1
        // The lower-type page is taken as the daily list and the other as the one-off list.
        val (daily, once) = activity.pages(app.task.TaskListFragment::class.java).map { it.requireView().findViewById<RecyclerView>(R.id.rv_play) }
        waitUntil("the tasks") { once.adapter?.itemCount == 2 && daily.adapter?.itemCount == 2 }
        // past the app's shared one-second click guard, which an earlier test's last tap may still hold
        app.view.ClickGuard.lastClickTime = 0
        once.row(0).findViewById<View>(R.id.tv_status).performClick()
        // Finishing the first one-off task must bring the server's coin count to 10, and the
        // reloaded row must then read the finished text.
        waitUntil("the reward") { StandInServer.state.users[session.user.id]!!.qCoin == 10 }
        waitUntil("the list again") { once.row(0).findViewById<TextView>(R.id.tv_status).text == "已完成" }

        // Tapping the second daily task posts IndexEvent 3 and closes the task centre.
        daily.row(1).performClick()
        assertEquals(listOf(3), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun giftDialogChecksTheCoinsSendsAndTheListShowsTheRecord() {
        val session = signIn("13800000411")
        // These 20 coins, copied into UserCache through getSelfInfo, are the balance the dialog
        // checks against.
        StandInServer.state.users[session.user.id]!!.qCoin = 20
        UserCache.update(call(ApiClient.instance.getSelfInfo()))
        val other = StandInServer.state.createAccount("13800000412").userId
        StandInServer.state.users[other]!!.nick = "小红"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GiftDialog(call(ApiClient.instance.getUserInfo(other))!!, "person")
        dialog.show(activity.supportFragmentManager, "gift")
        waitUntil("the gift types") { dialog.childFragmentManager.fragments.size == 2 }
        val hot = dialog.childFragmentManager.fragments.filterIsInstance<gift.GiftListFragment>().first { it.type == 1 }
        waitUntil("the gifts") { hot.adapter.data.size == 3 }
        val list = hot.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // With 20 coins the third gift is refused; the first costs 10, so the cache and the coin
        // label show 20 − 10 = 10 and the receiver's charm becomes 10.
        list.row(2).findViewById<View>(R.id.tv_give).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "金币不足" }
        list.row(0).findViewById<View>(R.id.tv_give).performClick()
        waitUntil("the gift") { UserCache.get()?.qCoin == 10 }
        assertEquals("10", dialog.coinView?.text.toString())
        assertEquals(10, StandInServer.state.users[other]!!.charmValue)

        // The records screen lists that one gift, with the receiver's nick.
        val records = Robolectric.buildActivity(GiftListActivity::class.java).setup().get()
        waitUntil("the records") { records.pages(app.gift.GiftListFragment::class.java).firstOrNull()?.adapter?.data?.size == 1 }
        assertEquals("小红", records.pages(app.gift.GiftListFragment::class.java)[0].adapter.data[0].user?.nick)
    }

    @Test
    fun vipCentreOffersThePlansPaymentsEndUnpaidAndStealthIsForVipOnly() {
        val session = signIn("13800000421")
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals("暂未开通", activity.findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_setting).visibility)
        activity.findViewById<View>(R.id.tv_buy).performClick()
        val dialog = popup(activity) as VipDialog
        // Three plans load, with the second (index 1) preselected.
        val plans = VipDialog.vipAdapterOf(dialog)
        waitUntil("the plans") { plans.data.size == 3 }
        assertEquals(1, plans.selectedPosition)

        // Neither payment completes here: each route posts its order and answers with a toast, but
        // no vip/check request follows and the user stays non-VIP.
        dialog.findViewById<View>(R.id.cl_ali).performClick()
        waitUntil("Alipay's answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        dialog.findViewById<View>(R.id.cl_wx).performClick()
        waitUntil("WeChat's answer") { ShadowToast.getTextOfLatestToast() == "微信客户端未安装" }
        assertTrue(requests().containsAll(listOf("POST vip/ali", "POST vip/wx")))
        assertFalse(requests().contains("POST vip/check"))
        assertFalse(UserCache.isVip())

        // Once the account is VIP, the settings icon appears on the already open screen; the first
        // entry of its popup turns stealth on, shown on screen and stored as hideVip 1.
        MineTestSupport.makeVip(session)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_setting).visibility)
        activity.findViewById<View>(R.id.iv_setting).performClick()
        (popup(activity)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitUntil("VIP stealth") { activity.findViewById<TextView>(R.id.tv_vip_status).text == "会员隐身已开启" }
        assertEquals(1, StandInServer.state.users[session.user.id]!!.hideVip)
    }
}
