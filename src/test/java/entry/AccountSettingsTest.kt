/*
 * Runs the account settings and young-mode screens in Robolectric against StandInServer. Each test
 * starts from a signed-in account and taps through the screens, building each following screen
 * from the intent the previous one started. It polls with waitFor wherever a server reply is
 * awaited. Results are checked on the screens, in AuthManager and UserCache, and in the server's
 * state.
 */
package entry

import android.content.Intent
import android.view.View
import app.databinding.ActivityYoungPasswordBinding
import app.prefs.AuthManager
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.mine.setting.account.AccountActivity
import com.lanvetra.xin.view.home.mine.setting.account.ReplacePhoneActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungHomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungModeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungPassWordActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungSmsActivity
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
import server.StandInServer

/** Change of phone, cancelling the account and young mode, from the account and young-mode settings. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * A getter rather than a stored value, so every use reads StandInServer.state as it is at that
     * moment.
     */
    private val state get() = StandInServer.state

    @Before
    fun setUp() = startEntry()

    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun changingThePhoneTakesTheCodeSentToTheNewNumber() {
        val account = signedIn("13800008888")
        val settings = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertEquals("13800008888", settings.binding.tvPhone.text.toString())
        settings.binding.flChangePhone.performClick()
        val replace = Robolectric.buildActivity(ReplacePhoneActivity::class.java, opened(settings)).setup().get()
        val newPhone = "13900009999"
        replace.binding.etPhone.setText(newPhone)
        replace.binding.tvOk.performClick()
        // Submitting the new number reveals the code section with the send button disabled; typing
        // the code sent to the new number finishes the screen without another tap.
        waitFor { replace.binding.clSms.visibility == View.VISIBLE }
        assertFalse(replace.binding.btnSms.isEnabled)
        replace.binding.etSms.setText(StandInServer.smsCodeFor(newPhone))
        waitFor { replace.isFinishing }
        assertEquals(newPhone, account.phone)
        // Both the stored phone and the login account switch to the new number.
        assertEquals(newPhone to newPhone, AuthManager.get()!!.let { it.phone to it.account })
    }

    @Test
    fun cancellingTheAccountAsksTwiceThenSignsOut() {
        val account = signedIn("13800009999")
        val settings = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        settings.binding.flLogout.performClick()
        // Cancelling needs two confirmations; afterwards the server gives the account status 98,
        // and the local token and user are cleared.
        assertTrue(settings.window.decorView.clickText("确定"))
        assertTrue(settings.window.decorView.clickText("确定"))
        waitFor { settings.isFinishing }
        assertEquals(98, state.users.getValue(account.userId).status)
        assertTrue(AuthManager.get()?.token.isNullOrEmpty() && UserCache.get() == null)
    }

    /**
     * Builds the password screen directly with the given type; type 2 is the one these tests use
     * to close young mode.
     */
    private fun young(type: Int) = Robolectric.buildActivity(YoungPassWordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), YoungPassWordActivity::class.java).putExtra("type", type)).setup().get()

    /**
     * The binding is cast to the young-password layout type before the code is typed and OK is
     * tapped.
     */
    private fun YoungPassWordActivity.enter(code: String) = (binding as ActivityYoungPasswordBinding).run {
        etSms.setText(code)
        tvOk.performClick()
    }

    @Test
    fun youngModeOpensWithAPasswordTwiceAndClosesByPasswordOrSms() {
        val account = signedIn("13800001234")
        val mode = Robolectric.buildActivity(YoungModeActivity::class.java).setup().get()
        mode.findViewById<View>(R.id.open_young).performClick()
        val open = Robolectric.buildActivity(YoungPassWordActivity::class.java, opened(mode)).setup().get()
        open.enter("1234")
        open.enter("4321")
        // The mismatch only shows a toast; the third entry matches the first and opens the young
        // home at once.
        waitFor { lastToast() == "再次确认密码错误" }
        open.enter("1234")
        assertEquals(YoungHomeActivity::class.java.name, opened(open).component!!.className)
        assertTrue(UserCache.isYoungMode && mode.isFinishing && open.isFinishing)

        val close = young(2)
        close.enter("9999")
        // A wrong password still sends the close request, but young mode stays on and the screen
        // stays open.
        waitFor { state.requests.contains("POST young/close") }
        assertTrue(UserCache.isYoungMode && !close.isFinishing)
        close.enter("1234")
        assertEquals(HomeActivity::class.java.name, opened(close).component!!.className)
        assertFalse(UserCache.isYoungMode)

        // opened again, then closed by a code sent to the account's phone
        state.youngPasswords[account.userId] = "5678"
        // The password and the server's young flag are set directly, without going through the
        // opening screens.
        state.users.getValue(account.userId).youngMode = 1
        val again = young(2)
        (again.binding as ActivityYoungPasswordBinding).tvPhoneSms.performClick()
        // Requesting the code and typing it closes young mode: home starts, both screens finish
        // and the password is removed.
        val sms = Robolectric.buildActivity(YoungSmsActivity::class.java, opened(again)).setup().get()
        sms.binding.tvSecond.performClick()
        waitFor { StandInServer.smsCodeFor(account.phone) != null }
        sms.binding.etSms.setText(StandInServer.smsCodeFor(account.phone))
        assertEquals(HomeActivity::class.java.name, opened(sms).component!!.className)
        assertTrue(sms.isFinishing && again.isFinishing && !state.youngPasswords.containsKey(account.userId))
        assertFalse(UserCache.isYoungMode)
    }
}
