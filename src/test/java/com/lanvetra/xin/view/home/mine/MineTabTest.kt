/*
 * Hosts MineFragment in a bare AppCompatActivity for a user given a nick, coins, one fan, one wink
 * and two visits on the server. It checks the header and the three counters, taps every action in
 * turn and matches each started activity. It then reloads through FlopEmptyEvent to see which
 * counters the server still reports as new. Finally it checks that the VIP badge opens the VIP
 * dialog.
 */
package com.lanvetra.xin.view.home.mine

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.mine.MineFragment
import app.event.FlopEmptyEvent
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.lanvetra.xin.view.home.mine.fans.FansListActivity
import com.lanvetra.xin.view.home.mine.gift.GiftListActivity
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.lanvetra.xin.view.home.mine.setting.SettingActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.lanvetra.xin.view.home.mine.task.TaskCenterActivity
import com.lanvetra.xin.view.home.mine.vip.VipActivity
import com.lanvetra.xin.view.home.mine.wink.WinkControllerActivity
import org.greenrobot.eventbus.EventBus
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

/** The Mine tab: the header from the signed-in user, its counters of what is new, and every action opening its screen. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun theTabShowsTheUserAndWhatIsNewAndEachActionOpensItsScreen() {
        val session = signIn("13800000101")
        val state = StandInServer.state
        // These server-side changes are read by the fragment when it loads, so they are made
        // before it is added.
        val me = state.users[session.user.id]!!.apply { nick = "小明"; qCoin = 42 }
        // a new fan, a wink and two visits
        val fan = state.createAccount("13800000102").userId
        state.feed.watches += fan to me.id
        state.winks += ServerState.Wink(fan, me.id, state.now())
        repeat(2) { state.looks += Triple(fan, me.id, state.now()) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be looked up straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // The coin count reaching 42 shows the user data has arrived; the other fields are checked
        // after it.
        waitUntil("the user") { activity.findViewById<TextView>(R.id.tv_coin).text.toString() == "42" }
        assertEquals("小明", activity.findViewById<TextView>(R.id.tv_nick).text.toString())
        val counters = { listOf(R.id.tv_fans_num, R.id.tv_wink_num, R.id.tv_look_num).map { activity.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf("1", "1", "2"), counters())

        // A linked map keeps the taps in this order; the avatar and the nick both lead to the
        // profile.
        val targets = linkedMapOf(
            R.id.av_avatar to ProfileActivity::class.java, R.id.tv_nick to ProfileActivity::class.java,
            R.id.ll_vip to VipActivity::class.java, R.id.ll_album to AlbumEditActivity::class.java,
            R.id.ll_real to ValvoNorActivity::class.java, R.id.ll_coin to CoinActivity::class.java,
            R.id.ll_gift to GiftListActivity::class.java, R.id.ll_sun to SunActivity::class.java,
            R.id.ll_task to TaskCenterActivity::class.java, R.id.ll_fans to FansListActivity::class.java,
            R.id.ll_wink to WinkControllerActivity::class.java, R.id.ll_look to ZenvaNoActivity::class.java,
            R.id.ll_publish to FeedPublishActivity::class.java, R.id.ll_setting to SettingActivity::class.java
        )
        for ((id, screen) in targets) {
            activity.findViewById<View>(id).performClick()
            // nextStartedActivity takes each started intent off the queue, so each tap is matched
            // with its own screen.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        // Tapping the fans, wink and visit actions clears their counters on the tab itself.
        assertEquals(listOf("0", "0", "0"), counters())

        // once reloaded, only the fans list opened since counts nothing new
        Robolectric.buildActivity(FansListActivity::class.java).setup()
        // Only the fans screen is really built. Its list request is awaited so the server has seen
        // the fans read before the reload.
        waitUntil("the fans list") { MineTestSupport.requests().contains("GET watched/fans/list") }
        EventBus.getDefault().post(FlopEmptyEvent())
        // After the reload the wink and the two visits count as new again, as their screens were
        // only started as intents.
        waitUntil("the reload") { counters() == listOf("0", "1", "2") }

        val vip = activity.findViewById<View>(R.id.tv_vip)
        assertEquals(View.VISIBLE, vip.visibility)
        vip.performClick()
        assertTrue(MineTestSupport.popup(activity) is VipDialog)
    }
}
