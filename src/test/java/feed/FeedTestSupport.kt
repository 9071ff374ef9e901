package feed

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.model.UserProfile2
import app.prefs.UserCache
import com.google.gson.Gson
import com.lanvetra.xin.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import home.signIn
import server.Profile
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, frames included, until [done] holds (or for [timeoutMs] without one).
 * Screens with an endless animation (the feed tab's breathing publish button) need the test to
 * pause the Choreographer first, so that frames wait for the clock instead of looping.
 */
fun settle(timeoutMs: Long = 8000, done: (() -> Boolean)? = null) {
    val end = System.currentTimeMillis() + timeoutMs
    while (done?.invoke() != true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (System.currentTimeMillis() > end) if (done == null) return else throw AssertionError("timed out; requests: " + server.StandInServer.state.requests)
        Thread.sleep(10)
    }
}

/** The topmost view under [root] showing [text] (popups are added last, so they come first). */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the topmost shown view with [text] in the activity's window. */
fun Activity.tap(text: String) {
    settle(100)
    window.decorView.withText(text)!!.performClick()
    settle(100)
}

/** Signs a stand-in user in (see home.signIn) and, as the app does for a signed-in user, caches the profile and starts the SDKs. */
fun signInCached(phone: String, nick: String = "阿北", sex: String = "男"): Profile = signIn(phone, nick, sex).also {
    UserCache.update(Gson().fromJson(Gson().toJson(it), UserProfile2::class.java))
    (RuntimeEnvironment.getApplication() as App).initSdks()
}

/** The last toast's text: the app's own toast once its SDKs started (App.initSdks), else the system one. */
fun lastToast(): String? = toast.ToastUtils.toast?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()

/** The row at [i] once the list has bound it. */
fun RecyclerView.row(i: Int): View {
    settle { findViewHolderForAdapterPosition(i) != null }
    return findViewHolderForAdapterPosition(i)!!.itemView
}
