package com.lanvetra.xin.view.home.mine

import api.ApiClient
import api.ApiResponse
import api.ResponseTransformer
import app.model.UserSession
import app.prefs.AuthManager
import app.util.AppState
import app.prefs.UserCache
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** Signs a fresh user in on the stand-in server and waits for the app's asynchronous requests. */
object MineTestSupport {
    fun <T> call(request: bk.e_2<ApiResponse<T>>): T? {
        var result: T? = null
        request.map(ResponseTransformer<T>()).subscribe({ result = it }, { throw it })
        return result
    }

    fun signIn(phone: String = "13800000011"): UserSession {
        val app = RuntimeEnvironment.getApplication()
        AppState.application = app
        AuthManager.init(app)
        UserCache.init(app)
        ApiClient.refreshBaseAPI(StandInServer.start())
        call(ApiClient.instance.getPhoneSms(phone, "dev", "album", "android", "15", "fp", "", null))
        val session = call(ApiClient.instance.checkPhoneSms(phone, StandInServer.smsCodeFor(phone)!!))!!
        AuthManager.update(session.account)
        UserCache.update(session.user)
        return session
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out waiting for $what", condition())
    }

    fun requests(): List<String> = synchronized(StandInServer) { StandInServer.state.requests.toList() }
}
