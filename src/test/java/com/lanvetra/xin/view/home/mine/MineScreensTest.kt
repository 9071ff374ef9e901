/*
 * Drives the Mine tab's secondary screens against StandInServer. Each test signs a fresh phone in,
 * opens one activity under Robolectric and acts on its views. It then checks both the server's
 * state and the local caches. Asynchronous requests are awaited with waitUntil, and the server is
 * stopped after every test so the next sign-in begins from empty state. Where a tap must send
 * nothing, a short sleep is followed by a look at the request log to show that no request went
 * out.
 */
package com.lanvetra.xin.view.home.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.databinding.ActivityCharmBinding
import app.databinding.ActivityWealthBinding
import app.model.BlackRecord
import app.prefs.AuthManager
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.home.mine.black.BlackListActivity
import com.lanvetra.xin.view.home.mine.gift.point.GiftPointActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditIntroActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditNickActivity
import com.lanvetra.xin.view.home.mine.setting.about.AboutAppActivity
import com.lanvetra.xin.view.home.mine.setting.account.AccountActivity
import com.lanvetra.xin.view.home.mine.setting.account.ReplacePhoneActivity
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import com.lanvetra.xin.view.home.mine.MineTestSupport.requests
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The Mine tab's screens, each against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    /**
     * Stopping here lets each test's signIn start a fresh server; the distinct phone numbers keep
     * accounts apart within one test.
     */
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreements() {
        signIn()
        val activity = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        assertEquals("V1.6.3", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        activity.findViewById<android.view.View>(R.id.ll_huiyuan).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MyWebActivity::class.java.name, next.component?.className)
        // The agreement is identified only by the key appearing somewhere in the text of the
        // intent extras, not by a specific extra.
        assertTrue(next.extras.toString().contains("vip_agreement"))
    }

    @Test
    fun changePhoneSendsACodeToTheNewNumberAndSwitchesTheAccount() {
        signIn("13800000021")
        val activity = Robolectric.buildActivity(ReplacePhoneActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText("13900000022")
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        // The activity's phone field holding the new number is the sign that the SMS step was
        // reached.
        waitUntil("the SMS step") { activity.phone == "13900000022" }
        val code = StandInServer.smsCodeFor("13900000022")!!
        activity.findViewById<EditText>(R.id.et_sms).setText(code)
        // No tap follows entering the code: the screen is expected to submit and finish on its own
        // once the code is set.
        waitUntil("the phone change") { activity.isFinishing }
        assertEquals("13900000022", AuthManager.get()?.phone)
        // single() also proves the number was changed on the one existing account rather than a
        // second account being made.
        assertEquals("13900000022", StandInServer.state.accounts.values.single().phone)
    }

    @Test
    fun cancelAccountConfirmsTwiceThenSignsOut() {
        val session = signIn("13800000031")
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertEquals("13800000031", activity.findViewById<TextView>(R.id.tv_phone).text.toString())
        // Both confirmations are run as the dialogs would on "OK".
        com.lanvetra.xin.view.home.mine.setting.account.LogoutAction(activity).invoke()
        waitUntil("sign-out") { activity.isFinishing }
        // 98 is the status the server is expected to hold for the cancelled user, and the user
        // cache must be emptied.
        assertEquals(98, StandInServer.state.users[session.user.id]?.status)
        assertNull(UserCache.get())
    }

    @Test
    fun blackListShowsTheBlockedUsersAndRemovesOne() {
        signIn("13800000041")
        val other = StandInServer.state.createAccount("13800000042")
        StandInServer.state.users[other.userId]!!.nick = "被拉黑的人"
        // The block is made through the API as the signed-in user, so the list screen loads it
        // like any other entry.
        MineTestSupport.call(ApiClient.instance.addBlack(other.userId))
        val activity = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        waitUntil("the list") { activity.adapter.data.size == 1 }
        assertEquals("被拉黑的人", activity.adapter.data[0].blackUser?.nick)
        val record: BlackRecord = activity.adapter.data[0]
        // Calls the adapter's remove callback directly, as the row's remove control would; the
        // removal must empty both the list and the server's blocks.
        activity.adapter.onRemove?.invoke(record)
        waitUntil("the removal") { activity.adapter.data.isEmpty() }
        assertTrue(StandInServer.state.blacks.isEmpty())
    }

    @Test
    fun editNickSavesAndAnEmptyNickIsRefused() {
        val session = signIn("13800000051")
        val activity = Robolectric.buildActivity(EditNickActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_nick)
        // A nick of only spaces must be refused before any request. The sleep gives a request time
        // to appear; the log and the still-open screen then show that none was made.
        input.setText("  ")
        activity.findViewById<TextView>(R.id.btn_right).performClick()
        Thread.sleep(200)
        assertFalse(requests().contains("POST user/edit"))
        assertFalse(activity.isFinishing)

        // The saved nick is expected with the line break removed, and the same text must be stored
        // on the server and in UserCache.
        input.setText("新\n昵称")
        activity.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil("the save") { activity.isFinishing }
        assertEquals("新昵称", StandInServer.state.users[session.user.id]?.nick)
        assertEquals("新昵称", UserCache.get()?.nick)
    }

    @Test
    fun editIntroSaves() {
        val session = signIn("13800000061")
        val activity = Robolectric.buildActivity(EditIntroActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_intro).setText("喜欢海边")
        activity.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil("the save") { activity.isFinishing }
        assertEquals("喜欢海边", StandInServer.state.users[session.user.id]?.intro)
    }

    @Test
    fun editShapeSavesThePickedHeightAndWeight() {
        val session = signIn("13800000091")
        val activity = Robolectric.buildActivity(com.lanvetra.xin.view.home.mine.profile.edit.EditShapeActivity::class.java).setup().get()
        // Saving before a height and weight are picked sends nothing; the fields are then set
        // directly in place of using the pickers.
        activity.findViewById<TextView>(R.id.btn_right).performClick()
        Thread.sleep(200)
        assertFalse(requests().contains("POST user/edit"))
        activity.height = 172
        activity.weight = 60
        activity.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil("the save") { activity.isFinishing }
        val user = StandInServer.state.users[session.user.id]!!
        assertEquals(172 to 60, user.height to user.weight)
        assertEquals(172, UserCache.get()?.height)
    }

    @Test
    fun wealthAndCharmListTheGradesFromTheUsersValuesAsTheHeaderDoes() {
        val session = signIn("13800000071")
        // Charm 450 with 100 points spent should give 350 gift points in the charm header (450 −
        // 100). The cache is refreshed from getSelfInfo so both screens read these values.
        StandInServer.state.users[session.user.id]!!.charmValue = 450
        StandInServer.state.pointsSpent[session.user.id] = 100
        UserCache.update(MineTestSupport.call(ApiClient.instance.getSelfInfo()))
        val wealth = Robolectric.buildActivity(WealthActivity::class.java).setup().get()
        val wealthList = (wealth.binding as ActivityWealthBinding).rvList
        // Both grade lists are expected to hold ten grades once loaded.
        waitUntil("wealth grades") { (wealthList.adapter?.itemCount ?: 0) == 10 }
        val charm = Robolectric.buildActivity(CharmActivity::class.java).setup().get()
        val binding = charm.binding as ActivityCharmBinding
        waitUntil("charm grades") { (binding.rvList.adapter?.itemCount ?: 0) == 10 }
        assertEquals(listOf("Lv.3", "350\n礼物积分"), listOf(binding.tvGrade.text.toString(), binding.tvGiftPoint.text.toString()))
        // The charm screen uses the wealth grade adapter; with these values the third grade reads
        // as reached and the fourth as 550 short.
        val grades = (binding.rvList.adapter as wealthgrade.WealthAdapter).data
        assertEquals(listOf("Lv.3", "已达成"), listOf(grades[2].title, grades[2].info))
        assertEquals("还差550", grades[3].info)
    }

    @Test
    fun pointsShopBuysWithTheGiftPoints() {
        val session = signIn("13800000081")
        StandInServer.state.users[session.user.id]!!.charmValue = 150
        UserCache.update(MineTestSupport.call(ApiClient.instance.getSelfInfo()))
        val activity = Robolectric.buildActivity(GiftPointActivity::class.java).setup().get()
        // The header shows the charm of 150 as points, since nothing has been spent.
        assertEquals("150", activity.findViewById<TextView>(R.id.tv_grade).text.toString())
        waitUntil("the shop") { activity.adapter.data.size == 3 }
        activity.adapter.selectedId = 1
        activity.findViewById<TextView>(R.id.tv_buy).performClick()
        // Buying item 1 takes the balance from 150 down to 50, so it costs 100.
        waitUntil("the purchase") { UserCache.get()?.giftPoints == 50 }
        activity.adapter.selectedId = 2
        Thread.sleep(1000)
        activity.findViewById<TextView>(R.id.tv_buy).performClick()
        // Item 2 is refused at 50 points: the second request reaches the server, yet the balance
        // on the server stays 50.
        waitUntil("the refusal") { requests().count { it == "POST gift/pointShopUser" } == 2 }
        Thread.sleep(100)
        assertEquals(50, StandInServer.state.giftPoints(StandInServer.state.users[session.user.id]!!))
    }
}
