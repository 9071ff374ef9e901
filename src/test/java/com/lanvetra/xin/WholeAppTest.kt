/*
 * Runs the whole start path under Robolectric against StandInServer: consent, guide, phone number,
 * SMS code, then the home screen and each of its five tabs. Every screen is built by next from the
 * intent the previous one started, and it is kept in `screens` so that tearDown can destroy them
 * newest first. The choreographer is paused, so frames and delayed work run only when idle or
 * waitFor advance the main looper's clock. The run ends by drawing the home screen into
 * target/home.png.
 */
package com.lanvetra.xin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import app.drift.DriftFragment
import app.feed.FeedContainerFragment
import app.mine.MineFragment
import conversation.ConversationFragment
import homepage.HomeFragment
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.entry.guide.GuideActivity
import com.lanvetra.xin.view.entry.login.PhoneActivity
import com.lanvetra.xin.view.entry.login.PhoneSmsActivity
import com.lanvetra.xin.view.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The whole app from its start: consent, guide, phone and SMS code against the stand-in server,
 * the home screen and its five tabs. Also the README's start command: it writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WholeAppTest {
    @Before
    fun setUp() {
        // StandInServer.start() gives the API base; media URLs go to the server's separate media
        // address.
        ApiClient.refreshBaseAPI(StandInServer.start())
        ApiClient.refreshMediaBase(StandInServer.mediaUrl)
        // The home screen animates without end; frames then run only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Every controller built here is added to this list, so that all of them can be torn down.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Destroys the newest screen first and skips any screen that has already been destroyed.
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        StandInServer.stop()
    }

    /**
     * Moves the main looper's clock forward by 100 ms and runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls every 20 ms for up to 10 seconds, advancing the clock each round, and fails if the
     * condition never holds.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    /** Waits for [from] to open the next screen, checks it is [expected] and brings it up. */
    private fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        // Peeks first so that polling does not consume the intent; the next line then takes it.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        // Builds the expected screen from the real intent, so its extras arrive as sent.
        return Robolectric.buildActivity(expected, intent).setup().also { screens += it }.get()
    }

    @Test
    fun signInFromTheStartAndOpenEachTab() {
        val phone = "13800000099"
        val state = StandInServer.state
        // An existing account with status 0 and a filled profile, so signing in by SMS leads
        // straight to Home.
        val account = state.createAccount(phone).apply { status = 0 }
        state.users[account.userId]!!.apply { nick = "蓝"; sex = "1"; age = 24; city = "深圳"; province = "广东" }

        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().also { screens += it }.get()
        flash.findViewById<View>(R.id.mYesText).performClick()
        val guide = next(flash, GuideActivity::class.java)
        // iv_select is clicked before tv_entry, which opens the phone screen.
        guide.findViewById<View>(R.id.iv_select).performClick()
        guide.findViewById<View>(R.id.tv_entry).performClick()
        val phoneScreen = next(guide, PhoneActivity::class.java)
        phoneScreen.findViewById<EditText>(R.id.et_phone).setText(phone)
        phoneScreen.findViewById<View>(R.id.tv_next).performClick()
        val sms = next(phoneScreen, PhoneSmsActivity::class.java)
        // The SMS code exists only after the phone screen's request reaches the server, so it is
        // awaited.
        waitFor { StandInServer.smsCodeFor(phone) != null }
        // Entering the code is the last step: no button is clicked before Home opens.
        sms.findViewById<EditText>(R.id.et_sms).setText(StandInServer.smsCodeFor(phone))
        val home = next(sms, HomeActivity::class.java)
        // The stored token must be the one the server holds for this account.
        assertEquals(account.token, app.prefs.AuthManager.get()?.token)

        val pager = home.findViewById<ViewPager>(R.id.mViewPager)
        // Pairs each tab's click target with the fragment class that should be showing; the list
        // index is the pager page.
        val tabs = listOf(
            R.id.v_home to HomeFragment::class.java, R.id.v_feed to FeedContainerFragment::class.java,
            R.id.iv_feature to DriftFragment::class.java, R.id.v_chat to ConversationFragment::class.java,
            R.id.v_mine to MineFragment::class.java
        )
        tabs.forEachIndexed { index, (tab, fragment) ->
            home.findViewById<View>(tab).performClick()
            idle()
            assertEquals(index, pager.currentItem)
            // single() also proves that exactly one fragment of that class is attached.
            val shown = (home as FragmentActivity).supportFragmentManager.fragments.single { fragment.isInstance(it) }
            // isShown requires the view and all its ancestors to be visible, not only the
            // fragment's own root.
            assertTrue(shown.isResumed && shown.view!!.isShown)
        }

        // No one has posted yet: the feed list shows its empty view.
        val feeds = (home as FragmentActivity).supportFragmentManager.fragments.single { it is FeedContainerFragment } as FeedContainerFragment
        // With no feeds on the server, the recommend list shows its tv_empty view once it has
        // loaded.
        waitFor { feeds.recommendFragment.view?.findViewById<View>(R.id.tv_empty) != null }

        home.findViewById<View>(R.id.v_home).performClick()
        idle()
        // Goes back to the first tab and idles, so the picture shows the home tab.
        snapshot(home, File("target/home.png"))
    }

    private fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Width and height are raised to at least 1, since Bitmap.createBitmap rejects a zero size
        // from an unmeasured window.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The decor view is drawn onto the bitmap, which is written as a PNG into the given file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
