package home

import android.os.Looper
import api.ApiClient
import app.model.AccountInfo
import app.prefs.AuthManager
import org.robolectric.Shadows.shadowOf
import server.Profile
import server.StandInServer

/** Signs a fresh stand-in account in and returns its profile. */
fun signIn(phone: String, nick: String, sex: String): Profile {
    ApiClient.refreshBaseAPI(StandInServer.start())
    val state = StandInServer.state
    val account = state.createAccount(phone)
    account.status = 0
    val token = state.issueToken(account)
    AuthManager.update(AccountInfo(id = account.id, phone = phone, token = token, userId = account.userId))
    return state.users.getValue(account.userId).also { it.nick = nick; it.sex = sex }
}

fun addUser(phone: String, nick: String, sex: String): Profile {
    val account = StandInServer.state.createAccount(phone)
    return StandInServer.state.users.getValue(account.userId).also { it.nick = nick; it.sex = sex }
}

/** Runs the main looper until [done] holds, letting the I/O threads answer in between. */
fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
