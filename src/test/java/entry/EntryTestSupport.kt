package entry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiClient
import app.model.AccountInfo
import app.prefs.AuthManager
import app.prefs.UserCache
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.Account
import server.StandInServer
import java.time.Duration

/** A fresh stand-in server and no stored session; the entry screens turn a shape for ever, so frames wait for the test's clock. */
fun startEntry() {
    ShadowChoreographer.setPaused(true)
    ApiClient.refreshBaseAPI(StandInServer.start())
    ApiClient.refreshMediaBase(StandInServer.mediaUrl)
    UserCache.delete(false)
    resetToasts()
}

/** Toasts as before App.initSdks: a test's start leaves the app's window toast on its last screen. */
fun resetToasts() {
    toast.ToastUtils.strategy = null
    toast.ToastUtils.toast = null
}

/** Stores a session for a new stand-in account, as a finished sign-in leaves it. */
fun signedIn(phone: String, status: Int = 0): Account {
    val state = StandInServer.state
    val account = state.createAccount(phone).also { it.status = status }
    AuthManager.update(AccountInfo(id = account.id, phone = phone, account = phone, token = state.issueToken(account), userId = account.userId))
    return account
}

/** Lets the I/O threads answer while the main looper's clock moves on. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 8000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    } while (!done() && System.currentTimeMillis() < end)
    assertTrue(done())
}

fun opened(activity: Activity): Intent {
    waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** Clicks the first shown view under this one whose text is [text]. */
fun View.clickText(text: String): Boolean =
    if (this is TextView && this.text.toString() == text && isShown) performClick().let { true }
    else this is ViewGroup && (childCount - 1 downTo 0).any { getChildAt(it).clickText(text) }

/** The latest toast: the window toast the signed-in start sets up (App.initSdks) while it shows, else the system one. */
fun lastToast(): String? =
    (toast.ToastUtils.toast?.view?.takeIf { it.parent != null }?.findViewById<TextView>(android.R.id.message)?.text
        ?: ShadowToast.getTextOfLatestToast())?.toString()
