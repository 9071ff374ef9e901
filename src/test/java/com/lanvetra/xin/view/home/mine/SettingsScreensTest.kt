/*
 * Exercises the settings area in Robolectric against StandInServer: the settings rows, cache
 * clearing, sign-out and consent revocation, young mode, the permission switches and theme,
 * feedback with image upload, and report records. Tests tap views and poll with waitUntil wherever
 * a server round trip is involved. A screen that another screen started is built from the intent
 * recorded by shadowOf, so it receives the same extras. The server's state, its request log and
 * its media store are read directly to check what each screen sent.
 */
package com.lanvetra.xin.view.home.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.prefs.UserCache
import ch.ielse.view.SwitchView
import com.flyco.tablayout.SegmentTabLayout
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.MineTestSupport.confirm
import com.lanvetra.xin.view.home.mine.MineTestSupport.popup
import com.lanvetra.xin.view.home.mine.MineTestSupport.requests
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import com.lanvetra.xin.view.home.mine.black.BlackListActivity
import com.lanvetra.xin.view.home.mine.setting.SettingActivity
import com.lanvetra.xin.view.home.mine.setting.about.AboutAppActivity
import com.lanvetra.xin.view.home.mine.setting.account.AccountActivity
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity
import com.lanvetra.xin.view.home.mine.setting.permission.ManagePermissionActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungHomeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungModeActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungPassWordActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungSmsActivity
import com.lanvetra.xin.view.report.handle.detail.ReportHandleDetailActivity
import com.luck.picture.lib.entity.LocalMedia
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
import org.robolectric.shadows.ShadowToast
import server.Profile
import server.StandInServer
import java.io.File

/** Settings: its rows and sign-out, young mode, permissions and theme, feedback and report records. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Night mode is a process-wide static in AppCompatDelegate, so the MODE_NIGHT_YES set by the
     * theme test would otherwise carry into later tests.
     */
    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        StandInServer.stop()
    }

    /**
     * Pops the next intent the activity started, or null when none is queued; each call consumes
     * one, so a later call sees only later starts.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun settingsRowsOpenTheirScreensAndSignOutClearsTheUser() {
        signIn("13800000301")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Insertion order is kept; because started() consumes each intent, every check sees only
        // the start caused by its own click.
        val rows = linkedMapOf(R.id.fl_account to AccountActivity::class.java, R.id.mHelpButton to HelpActivity::class.java,
            R.id.mReportHandleButton to ReportHandleDetailActivity::class.java, R.id.mYoungButton to YoungModeActivity::class.java,
            R.id.fl_black to BlackListActivity::class.java, R.id.fl_about to AboutAppActivity::class.java,
            R.id.mPreButton to ManagePermissionActivity::class.java)
        for ((id, screen) in rows) {
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.name, started(activity)?.component?.className)
        }
        activity.findViewById<View>(R.id.mCacheButton).performClick()
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        // Sign-out goes through a confirm dialog; after confirming, the cached user is gone and
        // the screen finishes.
        activity.findViewById<View>(R.id.mSignOutButton).performClick()
        confirm(activity)
        assertNull(UserCache.get())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun revokingConsentOnItsConfirmClearsTheAgreementAndTheUser() {
        signIn("13800000309")
        // The agreement is set first, so its absence afterwards shows that the revoke confirm
        // cleared it along with the user.
        AppSettings.setAgreeUserClause()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_back_agree).performClick()
        confirm(activity)
        assertFalse(AppSettings.checkUserClause())
        assertNull(UserCache.get())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun youngModeIsSetByPasswordAndClosedByPasswordOrSms() {
        val session = signIn("13800000311")
        val mode = Robolectric.buildActivity(YoungModeActivity::class.java).setup().get()
        mode.findViewById<View>(R.id.open_young).performClick()
        // The password screen is built from the exact intent the mode screen started, so it gets
        // that screen's extras.
        val setIntent = started(mode)!!
        val set = Robolectric.buildActivity(YoungPassWordActivity::class.java, setIntent).setup().get()
        val input = set.findViewById<EditText>(R.id.et_sms)
        // First entry, then a mismatching confirmation refused with a toast, then the first value
        // again; the last entry is accepted, so a mismatch keeps the first entry.
        input.setText("1234"); set.findViewById<View>(R.id.tv_ok).performClick()
        input.setText("1243"); set.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("再次确认密码错误", ShadowToast.getTextOfLatestToast())
        input.setText("1234"); set.findViewById<View>(R.id.tv_ok).performClick()
        // The server stores the password, the young home starts, and the mode screen finishes as
        // well.
        waitUntil("young mode") { StandInServer.state.youngPasswords[session.user.id] == "1234" }
        waitUntil("the young home") { started(set)?.component?.className == YoungHomeActivity::class.java.name }
        assertTrue(mode.isFinishing)

        val home = Robolectric.buildActivity(YoungHomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_close).performClick()
        val close = Robolectric.buildActivity(YoungPassWordActivity::class.java, started(home)).setup().get()
        // A wrong password still reaches the server once but starts nothing; the right one opens
        // home, finishes the young home and removes the stored password.
        close.findViewById<EditText>(R.id.et_sms).setText("9999"); close.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil("the refusal") { requests().count { it == "POST young/close" } == 1 }
        assertNull(started(close))
        close.findViewById<EditText>(R.id.et_sms).setText("1234"); close.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil("the home") { started(close)?.component?.className == HomeActivity::class.java.name }
        assertTrue(home.isFinishing)
        assertNull(StandInServer.state.youngPasswords[session.user.id])

        // Young mode is reopened through the API directly so that the SMS way of closing has
        // something to close.
        MineTestSupport.call(api.ApiClient.instance.openYoung("5678"))
        val sms = Robolectric.buildActivity(YoungSmsActivity::class.java).setup().get()
        sms.findViewById<View>(R.id.tv_second).performClick()
        // Waits until a code exists for this phone and the button's text has changed from its idle
        // label.
        waitUntil("the code") { StandInServer.smsCodeFor("13800000311") != null && sms.findViewById<TextView>(R.id.tv_second).text != "获取" }
        // Typing the code is enough, with no confirm tap, to close young mode and go home.
        sms.findViewById<EditText>(R.id.et_sms).setText(StandInServer.smsCodeFor("13800000311"))
        waitUntil("the home") { started(sms)?.component?.className == HomeActivity::class.java.name }
        assertNull(StandInServer.state.youngPasswords[session.user.id])
    }

    @Test
    fun onlineMatchingAndHiddenVisitsAreSentAndTheThemeIsStored() {
        val session = signIn("13800000321")
        val activity = Robolectric.buildActivity(ManagePermissionActivity::class.java).setup().get()
        val online = activity.findViewById<SwitchView>(R.id.mOnlineMatchSwitch)
        // Online matching starts on; switching it off sets closeOnlineMatch to 1 on the server.
        assertTrue(online.isOpened)
        online.performClick()
        waitUntil("online matching off") { StandInServer.state.users[session.user.id]!!.closeOnlineMatch == 1 }
        assertFalse(online.isOpened)

        val hide = activity.findViewById<SwitchView>(R.id.mHideSwitch)
        // Hiding visits needs VIP: a non-VIP tap opens the VIP dialog, leaves the switch off and
        // sends no request, while the same tap after makeVip sets hideVisitor to 1.
        hide.performClick()
        waitUntil("the VIP dialog") { popup(activity) is VipDialog }
        assertFalse(hide.isOpened)
        assertFalse(requests().contains("POST user/hideVisitor"))
        MineTestSupport.makeVip(session)
        hide.performClick()
        waitUntil("visits hidden") { StandInServer.state.users[session.user.id]!!.hideVisitor == 1 }
        assertTrue(hide.isOpened)

        val tabs = activity.findViewById<SegmentTabLayout>(R.id.stl_tab)
        // Child 0 of the segment layout holds the tab views; tapping the third (index 2) picks the
        // dark theme, stored in AppSettings and applied as MODE_NIGHT_YES.
        tabs.getChildAt(0).let { (it as android.view.ViewGroup).getChildAt(2).performClick() }
        assertTrue(AppSettings.uiIsDark())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, tabs.currentTab)
    }

    @Test
    fun feedbackNeedsTextAndSendsItWithTheImages() {
        val session = signIn("13800000331")
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // An empty submission is refused with a toast and sends nothing.
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("还没有填写意见", ShadowToast.getTextOfLatestToast())
        assertFalse(requests().contains("POST suggest/add"))

        // A one-byte temp image is put straight into the adapter's list, so the upload has a real
        // file to read.
        val image = File.createTempFile("feedback", ".jpg").apply { writeBytes(byteArrayOf(7)) }
        activity.imageAdapter.setList(mutableListOf(LocalMedia().apply { realPath = image.path }))
        activity.findViewById<EditText>(R.id.tv_reason).setText("闪退了")
        // a storage that can't be reached: the upload fails with a toast and nothing is sent
        app.upload.ImageUploader.appContext = activity.application
        api.ApiClient.refreshMediaBase("http://127.0.0.1:1/")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("图片上传失败") }
        assertFalse(activity.isFinishing || requests().contains("POST suggest/add"))
        api.ApiClient.refreshMediaBase(StandInServer.mediaUrl)
        // The click guard is cleared so that the retry tap is not swallowed.
        app.view.ClickGuard.lastClickTime = 0
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the feedback") { activity.isFinishing }
        // The one suggestion pairs the user id with the text; single() also shows that the failed
        // try stored no file, and the stored bytes must equal the image's bytes.
        assertEquals(listOf(session.user.id to "闪退了"), StandInServer.state.suggestions)
        val (key, stored) = StandInServer.media.files.entries.single()
        assertTrue(key.startsWith("upload/5/") && stored.bytes.contentEquals(image.readBytes()))

        // Profile 101 is seeded before the help screen is built; the kefu tap must then start
        // ChatActivity and finish the help screen.
        StandInServer.state.users[101] = Profile(101, 0).apply { nick = "客服" }
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        help.findViewById<View>(R.id.tv_kefu).performClick()
        waitUntil("the chat") { help.isFinishing }
        val chat: Intent = started(help)
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
    }

    @Test
    fun reportRecordsListTheReportsAgainstTheUser() {
        val session = signIn("13800000341")
        // A user-kind report is filed against the signed-in user, and the records screen, opened
        // with id 0, must list exactly that one.
        StandInServer.state.reports += mapOf("kind" to "user", "from" to 1L, "target" to session.user.id,
            "describe" to "骚扰", "time" to StandInServer.state.now())
        val activity = Robolectric.buildActivity(ReportHandleDetailActivity::class.java, Intent().putExtra("id", 0L)).setup().get()
        waitUntil("the records") { activity.adapter.data.size == 1 }
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 1)
    }
}
