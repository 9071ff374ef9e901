/*
 * Walks the entry screens under Robolectric against StandInServer: the guide, phone and SMS
 * sign-in, two-step registration, refused codes or bans, and the account status screen. Each test
 * gets a fresh server and no stored session from startEntry. Screens are chained by taking the
 * intent one activity started (opened) and building the next activity from it. Results are checked
 * through toasts, the server's request log and state, and what AuthManager and UserCache hold.
 */
package entry

import android.content.Intent
import android.view.View
import app.databinding.AccountStatusBinding
import app.databinding.RegisterOneBinding
import app.databinding.RegisterTwoBinding
import app.model.UserProfile2
import app.prefs.AuthManager
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.guide.GuideActivity
import com.lanvetra.xin.view.entry.init.InitDataOneActivity
import com.lanvetra.xin.view.entry.login.PhoneActivity
import com.lanvetra.xin.view.entry.login.PhoneSmsActivity
import com.lanvetra.xin.view.entry.register.RegisterOneActivity
import com.lanvetra.xin.view.entry.register.RegisterTwoActivity
import com.lanvetra.xin.view.entry.status.AccountUserStatusActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.tencent.imsdk.v2.V2TIMManager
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
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import java.util.concurrent.TimeUnit

/** Sign-in, registration, refused codes and the account status screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so every use reads whatever state the server holds at that moment.
     */
    private val state get() = StandInServer.state

    @Before
    fun setUp() = startEntry()

    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun phoneSignInStoresTheSessionRoutesHomeAndLogsIntoIm() {
        val phone = "13800001111"
        // The account exists before sign-in; status 0 is the state that routes straight home.
        val account = state.createAccount(phone).apply { status = 0 }
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.binding.tvEntry.performClick()
        // Without the agreement checkbox ticked, the guide only shows a toast and starts nothing.
        waitFor { lastToast() == "请先阅读并同意相关协议" }
        assertNull(shadowOf(guide).nextStartedActivity)
        guide.binding.ivSelect.performClick()
        guide.binding.tvEntry.performClick()

        val entry = Robolectric.buildActivity(PhoneActivity::class.java, opened(guide)).setup().get()
        // Ten digits, one short of the valid number, so the phone_wrong toast is shown.
        entry.binding.etPhone.setText("1380000111")
        entry.binding.tvNext.performClick()
        waitFor { lastToast() == entry.getString(R.string.phone_wrong) }
        entry.binding.etPhone.setText(phone)
        entry.binding.tvNext.performClick()
        val toSms = opened(entry)
        assertEquals(phone, toSms.getStringExtra("id"))

        val sms = Robolectric.buildActivity(PhoneSmsActivity::class.java, toSms).setup().get()
        // Moves the clock a full minute so the resend countdown ends and tvSecond accepts a tap.
        // That tap is the second account/sms request counted below.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        sms.binding.tvSecond.performClick()
        waitFor { lastToast() == "验证码已发送" }
        assertEquals(2, state.requests.count { it == "GET account/sms" })
        // Typing the code alone starts verification; no button is pressed.
        sms.binding.etSms.setText(StandInServer.smsCodeFor(phone))
        val toHome = opened(sms)
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertEquals(account.token, AuthManager.get()!!.token)
        // All three entry screens finish once home is opened.
        assertTrue(guide.isFinishing && entry.isFinishing && sms.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup()
        // HomeActivity logs into IM as the account's imId; the activity is then taken down so its
        // lifecycle ends within the test.
        waitFor { V2TIMManager.getInstance().loginUser == account.imId }
        home.pause().stop().destroy()
    }

    @Test
    fun registrationChecksTheNameThenSignsInWithPhoneAndCode() {
        // Gives an existing account the name "taken" so the name check refuses it.
        state.createAccount("13800002222").account = "taken"
        val one = Robolectric.buildActivity(RegisterOneActivity::class.java).setup().get()
        val name = one.binding as RegisterOneBinding
        name.accountInput.setText("taken")
        name.commitText.performClick()
        waitFor { lastToast() == "账号已存在" }
        name.accountInput.setText("newbie")
        name.commitText.performClick()
        val toTwo = opened(one)
        assertEquals("newbie", toTwo.getStringExtra("account"))

        val two = Robolectric.buildActivity(RegisterTwoActivity::class.java, toTwo).setup().get()
        val form = two.binding as RegisterTwoBinding
        val phone = "13800003333"
        form.phoneInput.setText(phone)
        // The get-code button is visible once a phone number is typed.
        assertEquals(View.VISIBLE, form.getSmsText.visibility)
        form.getSmsText.performClick()
        waitFor { StandInServer.smsCodeFor(phone) != null }
        form.passwordInput.setText("pass1")
        form.passwordAgainInput.setText("pass1")
        // checkText reads "Yes" when both password fields match.
        assertEquals("Yes", form.checkText.text.toString())
        form.smsInput.setText(StandInServer.smsCodeFor(phone))
        form.commitText.performClick()
        // A new account goes to the first profile screen, and its token is stored.
        assertEquals(InitDataOneActivity::class.java.name, opened(two).component!!.className)
        assertEquals("账号注册成功", lastToast())
        assertEquals(state.accountsByPhone.getValue(phone).token, AuthManager.get()!!.token)
    }

    @Test
    fun wrongOrEmptyCodesAndABannedAccountAreRefused() {
        val phone = "13800004444"
        val two = Robolectric.buildActivity(RegisterTwoActivity::class.java).setup().get()
        val form = two.binding as RegisterTwoBinding
        form.phoneInput.setText(phone)
        form.passwordInput.setText("pass1")
        form.passwordAgainInput.setText("pass2")
        form.commitText.performClick()
        waitFor { lastToast() == "密码不一致" }
        form.passwordAgainInput.setText("pass1")
        form.commitText.performClick()
        waitFor { lastToast() == "验证码格式错误" }

        // Issues a real code, then types whichever of "0000" and "1111" differs from it.
        val wrong = if (state.newSmsCode(phone) == "0000") "1111" else "0000"
        form.smsInput.setText(wrong)
        form.commitText.performClick()
        waitFor { lastToast() == "验证码错误" }

        val sms = smsScreen(phone, wrong)
        // The SMS screen's wrong code is the second account/register request. One more round
        // follows so that any reply is handled before the checks.
        waitFor { state.requests.count { it == "POST account/register" } == 2 }
        waitFor { true }
        // A refused code stores no token and leaves the screen open.
        assertTrue(AuthManager.get()?.token.isNullOrEmpty() && !sms.isFinishing)

        // the right code for an account the server bans: the ban is told and nothing is stored
        val banned = "13800004445"
        // Status 99 on the account makes the server answer a correct code with a ban.
        state.createAccount(banned).status = 99
        smsScreen(banned, state.newSmsCode(banned))
        waitFor { lastToast() == two.getString(R.string.text_user_ban_warn) }
        assertTrue(AuthManager.get()?.token.isNullOrEmpty() && UserCache.get() == null)
    }

    /** PhoneSmsActivity as PhoneActivity opens it, with [code] typed. */
    private fun smsScreen(phone: String, code: String): PhoneSmsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneSmsActivity::class.java).putExtra("id", phone)
        return Robolectric.buildActivity(PhoneSmsActivity::class.java, intent).setup().get().also { it.binding.etSms.setText(code) }
    }

    private fun statusScreen(user: UserProfile2?): AccountUserStatusActivity {
        // The cached user is set before the activity is built, since the screen's text and button
        // follow that user's status.
        UserCache.update(user)
        return Robolectric.buildActivity(AccountUserStatusActivity::class.java).setup().get()
    }

    @Test
    fun accountStatusShowsTheStateThenRecoversOrReRegisters() {
        val phone = "13800005555"
        val account = state.createAccount(phone).apply { status = 0 }
        // A user status of 98 makes the sign-in open the status screen instead of home.
        val user = state.users.getValue(account.userId).apply { status = 98 }
        val sms = smsScreen(phone, state.newSmsCode(phone))
        val deleted = Robolectric.buildActivity(AccountUserStatusActivity::class.java, opened(sms)).setup().get()
        val view = deleted.binding as AccountStatusBinding
        assertEquals("你已注销了该账号\n要恢复注销嘛？", view.tvInfo.text.toString())
        // Recovery sets the status back to 0 on the server and in the cache, then goes home.
        view.btnCommit.performClick()
        assertEquals(HomeActivity::class.java.name, opened(deleted).component!!.className)
        assertEquals(0, user.status)
        assertEquals(0, UserCache.get()!!.status)

        val banned = statusScreen(UserProfile2().apply { status = 97 }).binding as AccountStatusBinding
        assertEquals("你已被系统封禁", banned.tvInfo.text.toString())
        // A banned user is offered no button.
        assertEquals(View.GONE, banned.btnCommit.visibility)
        // A muted user can still continue home.
        val muted = statusScreen(UserProfile2().apply { status = 1 })
        assertEquals("你已被系统禁言\n请谨慎言行，文明社交。", (muted.binding as AccountStatusBinding).tvInfo.text.toString())
        (muted.binding as AccountStatusBinding).btnCommit.performClick()
        assertEquals(HomeActivity::class.java.name, opened(muted).component!!.className)

        // a deletion the server can no longer undo offers a new account under the same phone
        val stale = statusScreen(UserProfile2().apply { status = 98 })
        val renew = stale.binding as AccountStatusBinding
        renew.btnCommit.performClick()
        waitFor { renew.tvRenewRegister.visibility == View.VISIBLE }
        renew.tvRenewRegister.performClick()
        assertEquals(InitDataOneActivity::class.java.name, opened(stale).component!!.className)
        val fresh = state.accountsByPhone.getValue(phone)
        // The new account replaces the old one under the same phone, with a new id, and its token
        // is the one stored.
        assertTrue(fresh.id != account.id && fresh.token == AuthManager.get()!!.token)
    }
}
