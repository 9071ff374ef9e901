package bottle

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.chat.action.AppConfig
import app.drift.DriftFragment
import app.model.AccountInfo
import app.model.UserProfile2
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.UserCache
import app.view.ClickGuard
import com.lanvetra.xin.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.Profile
import server.ServerState
import server.StandInServer

val state: ServerState get() = StandInServer.state

/** Signs a fresh account in on a fresh stand-in server, as the start does, and caches its profile. */
fun signIn(phone: String, coins: Int = 0): Profile {
    // Frames only as the clock moves (see settle): the sea's and the sun's endless animations would keep an idle looper busy.
    ShadowChoreographer.setPaused(true)
    ApiClient.refreshBaseAPI(StandInServer.start())
    val app = RuntimeEnvironment.getApplication() as App
    AppSettings.setAgreeUserClause()
    AppConfig.functionControl = null
    listOf(AppConfig.matchList, AppConfig.driftScreenRules, AppConfig.matchScreenRules, AppConfig.driftTags).forEach { it.clear() }
    AppConfig.driftTips = emptyList()
    val account = state.createAccount(phone).apply { status = 0 }
    AuthManager.update(AccountInfo(id = account.id, token = state.issueToken(account), userId = account.userId))
    app.initSdks()
    val me = state.users.getValue(account.userId).apply { nick = "阿北"; sex = "男"; qCoin = coins }
    cacheMe()
    return me
}

/** Caches the signed-in profile as the server holds it (registered an hour ago: no newcomer guide), changed by [edit]. */
fun cacheMe(edit: UserProfile2.() -> Unit = {}) {
    val me = state.users.getValue(state.accounts.values.first().userId)
    UserCache.update(StandInServer.gson.fromJson(StandInServer.gson.toJson(me), UserProfile2::class.java).apply { registerTime = registerTime!! - 3600 }.apply(edit))
}

fun addUser(phone: String, nick: String, sex: String): Profile =
    state.users.getValue(state.createAccount(phone).userId).apply { this.nick = nick; this.sex = sex }

fun bottleFrom(user: Profile, content: String, anonymous: Boolean = false): ServerState.Bottle =
    ServerState.Bottle(state.nextBottleId++, user.id, content, anonymous, null, null, null, null, state.now()).also { state.bottles[it.id] = it }

/** The sea tab as HomeActivity holds it: the fragment in an activity. */
fun openSea(): Pair<AppCompatActivity, DriftFragment> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val sea = DriftFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sea).commitNow()
    return activity to sea
}

/** Runs the main looper for one frame. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())

/** Runs the main looper until [done] holds, letting the I/O threads answer in between. */
fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.nanoTime() / 1000000 + timeoutMs
    while (!done()) {
        if (System.nanoTime() / 1000000 > end) throw AssertionError("timed out; requests: ${state.requests}")
        settle()
        Thread.sleep(20)
    }
}

/** The popup of type [T] shown over [activity], once it is there. */
inline fun <reified T : View> Activity.popup(timeoutMs: Long = 8000): T {
    val content = findViewById<ViewGroup>(android.R.id.content)
    var found: T? = null
    waitFor(timeoutMs) { found = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull(); found != null }
    return found!!
}

inline fun <reified T : View> Activity.hasPopup(): Boolean =
    findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).any { c.getChildAt(it) is T } }

/** A tap past the app's shared one-second click guard. */
fun tap(view: View) {
    ClickGuard.lastClickTime = 0
    view.performClick()
    settle()
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The first [count] rows of a list, once laid out (the tests' screen is tall enough for them all). */
fun RecyclerView.rows(count: Int): List<View> {
    waitFor { (0 until count).all { findViewHolderForAdapterPosition(it) != null } }
    return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

const val TALL_SCREEN = "w400dp-h3000dp"

/** The text of the app's last toast (one toast view, reused, once the SDKs are set up). */
fun lastToast(): String? = (toast.ToastUtils.toast?.view as? TextView)?.text?.toString()

/** Stops the server; the app's toast, kept in a static, goes too, so later tests toast as before the SDKs. */
fun signOut() {
    StandInServer.stop()
    toast.ToastUtils.setToast(null)
    // HomeActivity loads the remark list into a static; later tests expect it empty.
    app.status.StatusUpdater.nickRemarks = null
}
