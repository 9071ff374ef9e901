/*
 * Checks the core helpers against the Robolectric application: the user cache, AuthManager's
 * stored account, per-user settings, the ban-word filter, the remind dialog, toasts and throttled
 * clicks. Each test first calls init on the prefs singletons it touches, then drives them and
 * checks what they store or show. The test instance also subscribes to EventBus to count sign-out
 * events, but it is registered only around the one call that should post one.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.common.setThrottledClick
import app.common.showRemindDialog
import app.common.showToast
import app.event.UserLogoutEvent
import app.model.AccountInfo
import app.model.BanWordRule
import app.model.UserProfile2
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.BanWordFilter
import app.prefs.UserCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvetra.xin.R
import com.ralvebex.base.model.RemindInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The core's shared rules: the user cache and sign-out, banned words, the remind dialog, throttled clicks. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    /**
     * Filled by onLogout only while this instance is registered on the default bus. JUnit builds a
     * new instance for each test method, so the list starts empty in every test.
     */
    private val logouts = mutableListOf<UserLogoutEvent>()

    @Subscribe
    fun onLogout(event: UserLogoutEvent) {
        logouts += event
    }

    @Test
    fun userCacheKeepsTheProfileAndSignOutClearsItAndTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        // Both singletons need init with the application before update can persist anything.
        AuthManager.init(app)
        UserCache.init(app)
        AuthManager.update(AccountInfo(token = "t"))
        UserCache.update(Gson().fromJson("""{"id":7,"vip":1,"intro":"hi"}""", UserProfile2::class.java))

        assertEquals(7L, UserCache.userId)
        assertTrue(UserCache.isSelf(7) && !UserCache.isSelf(8))
        // The profile must also be written to disk: it is kept as JSON under the key "user" in the
        // "xin.data" preferences file.
        assertTrue(app.getSharedPreferences("xin.data", 0).getString("user", "")!!.contains("\"id\":7"))

        // Registering only around delete means any event counted must have come from that call.
        EventBus.getDefault().register(this)
        UserCache.delete()
        EventBus.getDefault().unregister(this)

        assertNull(UserCache.get())
        // After sign-out the token reads as an empty string, not null.
        assertEquals("", AuthManager.token)
        assertEquals(1, logouts.size)
    }

    @Test
    fun theAccountOutlivesARestartAndPerUserValuesStaySeparate() {
        val app = RuntimeEnvironment.getApplication()
        AuthManager.init(app)
        UserCache.init(app)
        AppSettings.init(app)
        AuthManager.update(AccountInfo(token = "kept", imId = "xin_7"))
        // Nulling the private in-memory account field with reflection acts like a restart. The
        // reads below can then only succeed by reloading from storage.
        AuthManager::class.java.getDeclaredField("account").apply { isAccessible = true }.set(AuthManager, null)

        assertEquals("kept" to "xin_7", AuthManager.token to AuthManager.imId)

        // Values written through updateByUser are kept per cached user id. As user 7 "blue" is
        // saved. User 8 has nothing yet and reads "", and user 8's "red" does not overwrite it, so
        // switching back to user 7 gives "blue" again.
        UserCache.update(Gson().fromJson("""{"id":7}""", UserProfile2::class.java))
        AppSettings.updateByUser("drift_skin", "blue")
        UserCache.update(Gson().fromJson("""{"id":8}""", UserProfile2::class.java))
        assertEquals("", AppSettings.getByUser("drift_skin"))
        AppSettings.updateByUser("drift_skin", "red")
        UserCache.update(Gson().fromJson("""{"id":7}""", UserProfile2::class.java))
        assertEquals("blue", AppSettings.getByUser("drift_skin"))
    }

    @Test
    fun serverBanWordsApplyToTheirOwnTypeAndReportTheText() {
        val reported = mutableListOf<Pair<String, Int>>()
        // Records the text and rule type that the filter reports; the third argument is not used.
        BanWordFilter.banStrCallBack = { content, type, _ -> reported += content to type }
        // One rule bans "qqq" under type 1. The other has an empty banWord under type 2, and that
        // empty word must not match every text.
        val rules: MutableList<BanWordRule> = Gson().fromJson(
            """[{"banWord":"qqq","type":1},{"banWord":"","type":2}]""",
            object : TypeToken<MutableList<BanWordRule>>() {}.type
        )
        BanWordFilter.addBanWordList(rules)

        // The same text fails the chat check and passes the feed check. Only one check reaches the
        // callback, so exactly one report is recorded, paired with type 1.
        assertFalse(BanWordFilter.checkWord("add qqq", BanWordFilter.TYPE_CHAT))
        assertTrue(BanWordFilter.checkWord("add qqq", BanWordFilter.TYPE_FEED))
        assertEquals(listOf("add qqq" to 1), reported)
    }

    @Test
    fun remindDialogShowsInTheWindowAndItsConfirmButtonRunsTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = 0
        // The dialog gets a null second argument; the trailing lambda is the confirm action.
        activity.showRemindDialog(RemindInfo("删除这条动态?"), null) { confirmed++ }
        // Idling the main looper lets the dialog be attached before its views are looked up.
        ShadowLooper.idleMainLooper()

        // The dialog is found through the activity's decor view, so it is drawn inside the
        // activity window.
        val content = activity.window.decorView.findViewById<TextView>(R.id.tv_content)
        assertEquals("删除这条动态?", content.text.toString())
        activity.window.decorView.findViewById<View>(R.id.tv_yes).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1, confirmed)
        // Once confirmed, the dialog's views are gone from the window.
        assertNull(activity.window.decorView.findViewById<View>(R.id.tv_content))
    }

    @Test
    fun toastTextWithAPercentSignIsShownAsItIs() {
        // A '%' in the text must come through unchanged rather than be read as a format pattern.
        showToast("已完成80%")
        ShadowLooper.idleMainLooper()

        assertEquals("已完成80%", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun throttledClicksWithinASecondRunOnce() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setThrottledClick { clicks++ }
        // The two clicks come straight after each other with no time passing, so the second falls
        // inside the guard window and is dropped.
        view.performClick()
        view.performClick()

        assertEquals(1, clicks)
    }
}
