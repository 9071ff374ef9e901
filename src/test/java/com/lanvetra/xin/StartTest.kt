/*
 * Starts the app against StandInServer, whose address setUp passes to ApiClient. It follows
 * FlashActivity through the privacy consent, the version check and the token check. The local
 * waitFor advances the paused main looper in 100 ms steps for up to 10 seconds. opened only peeks
 * at the next started activity, so repeated polling does not consume it. Each test sets
 * AppSettings and AuthManager up front to pick which start path Flash takes, and checks where
 * Flash goes and which requests it made.
 */
package com.lanvetra.xin

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import api.ApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model.AccountInfo
import app.model.BanWordRule
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.BanWordFilter
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.entry.flash.FlashActivity
import com.lanvetra.xin.view.entry.guide.GuideActivity
import com.lanvetra.xin.view.home.HomeActivity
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

/** The app's start: App, FlashActivity and the privacy consent, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each access reads the current application object.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiClient.refreshBaseAPI(StandInServer.start())
    }

    @After
    fun tearDown() = StandInServer.stop()

    /**
     * Each round advances the main looper's clock by 100 ms and sleeps 20 ms for work on other
     * threads. The final assertTrue fails the test if the condition is still false after 10
     * seconds.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun opened(flash: FlashActivity): Intent? = shadowOf(flash).peekNextStartedActivity()

    @Test
    fun firstStartAsksConsentThenChecksVersionAndOpensGuide() {
        // A fresh start has not initialized the app before consent.
        assertFalse(app.initialized)
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        flash.findViewById<View>(R.id.mYesText).performClick()

        assertTrue(AppSettings.checkUserClause())
        // Agreeing both stores the consent and initializes the app.
        assertTrue(app.initialized)
        waitFor { opened(flash) != null }
        assertEquals(GuideActivity::class.java.name, opened(flash)!!.component!!.className)
        // The version check runs exactly once after consent; the Guide opens because no token is
        // stored.
        assertEquals(1, StandInServer.state.requests.count { it == "POST version/android" })
        assertTrue(flash.isFinishing)
    }

    @Test
    fun theDialogOpensTheAgreementAndThePolicyAndDecliningCloses() {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        val text = flash.findViewById<TextView>(R.id.mText)
        // Takes every ClickableSpan in the consent text; the test expects the agreement span
        // before the policy span.
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // nextStartedActivity consumes each launch, so this collects exactly one intent per span.
        val opened = spans.map {
            it.onClick(text)
            shadowOf(flash).nextStartedActivity
        }
        assertEquals(listOf(MyWebActivity::class.java.name, MyWebActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals(listOf(flash.getString(R.string.text_app_user_agreement), flash.getString(R.string.text_app_privacy_policy)), opened.map { it.getStringExtra("title") })
        // The policy page is passed its URL as the "content" extra.
        assertEquals(flash.getString(R.string.text_app_privacy_policy_url), opened[1].getStringExtra("content"))
        assertFalse(flash.isFinishing)

        // Declining closes Flash without ever initializing the app.
        flash.findViewById<View>(R.id.mLaterText).performClick()
        assertTrue(flash.isFinishing)
        assertFalse(app.initialized)
    }

    @Test
    fun aLaterStartChecksAtOnceAndARefusedTokenOpensGuide() {
        AppSettings.setAgreeUserClause()
        AuthManager.update(AccountInfo(token = "refused", userId = 100001))
        // onCreate runs again now that consent is already stored, so the app initializes without
        // the dialog.
        app.onCreate()
        assertTrue(app.initialized)

        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        waitFor { opened(flash) != null }
        assertEquals(GuideActivity::class.java.name, opened(flash)!!.component!!.className)
        // The requests are exactly the version check followed by the token check, in that order.
        // The server refuses the token, so Flash falls back to the Guide.
        assertEquals(listOf("POST version/android", "POST account/token"), StandInServer.state.requests.toList())
    }

    @Test
    fun aStoredTokenTheServerAcceptsIsRoutedByAccountStatus() {
        // A server account with status 0 and a nick; its issued token is stored below as the local
        // login.
        val account = StandInServer.state.createAccount("13800000077").apply { status = 0 }
        StandInServer.state.users[account.userId]!!.nick = "蓝"
        AppSettings.setAgreeUserClause()
        AuthManager.update(AccountInfo(id = account.id, token = StandInServer.state.issueToken(account), userId = account.userId))
        app.onCreate()

        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        waitFor { opened(flash) != null }
        // An accepted token with status 0 skips the Guide and goes straight to Home.
        assertEquals(HomeActivity::class.java.name, opened(flash)!!.component!!.className)
        assertTrue(flash.isFinishing)
    }

    @Test
    fun bannedWordsAreReportedToTheServer() {
        app.initSdks()
        // TypeToken keeps the generic list type, so Gson builds a MutableList<BanWordRule> from
        // the one-rule JSON array.
        BanWordFilter.addBanWordList(Gson().fromJson("""[{"banWord":"qqq","type":1}]""", object : TypeToken<MutableList<BanWordRule>>() {}.type))
        BanWordFilter.checkWord("add qqq", BanWordFilter.TYPE_CHAT)
        // The report reaches the server asynchronously, hence the wait; banStr carries the whole
        // checked text.
        waitFor { StandInServer.state.banReports.isNotEmpty() }
        assertEquals("add qqq", StandInServer.state.banReports.single()["banStr"])
    }
}
