package com.lanvetra.xin.view.home.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import api.ApiResponse
import api.ResponseTransformer
import app.model.UserSession
import app.prefs.AuthManager
import app.util.ActivityTracker
import app.util.AppState
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import java.time.Duration

/** Signs a fresh user in on the stand-in server and waits for the app's asynchronous requests. */
object MineTestSupport {
    fun <T> call(request: rx.Observable<ApiResponse<T>>): T? {
        var result: T? = null
        request.map(ResponseTransformer<T>()).subscribe({ result = it }, { throw it })
        return result
    }

    fun signIn(phone: String = "13800000011"): UserSession {
        val app = RuntimeEnvironment.getApplication()
        // Frames run only as the clock moves: the loading dialog's spinner never ends.
        ShadowChoreographer.setPaused(true)
        AppState.application = app
        // As App.initSdks does once the user has consented: popups and pay find the current screen.
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        // A toast strategy left by an earlier test's App would show toasts on that test's application.
        toast.ToastUtils.strategy = null
        AuthManager.init(app)
        UserCache.init(app)
        ApiClient.refreshBaseAPI(StandInServer.start())
        ApiClient.refreshMediaBase(StandInServer.mediaUrl)
        call(ApiClient.instance.getPhoneSms(phone, "dev", "album", "android", "15", "fp", "", null))
        val session = call(ApiClient.instance.checkPhoneSms(phone, StandInServer.smsCodeFor(phone)!!))!!
        AuthManager.update(session.account)
        UserCache.update(session.user)
        return session
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out waiting for $what", condition())
    }

    fun idle() = ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50))

    fun requests(): List<String> = synchronized(StandInServer) { StandInServer.state.requests.toList() }

    /** The popup shown last over [activity]'s content, if any. */
    fun popup(activity: Activity): BasePopupView? = activity.findViewById<ViewGroup>(android.R.id.content)
        .let { c -> (c.childCount - 1 downTo 0).map { c.getChildAt(it) }.firstOrNull { it is BasePopupView } as BasePopupView? }

    /** Taps OK on the remind dialog shown last. */
    fun confirm(activity: Activity) = popup(activity)!!.findViewById<View>(R.id.tv_yes).performClick()

    /** Marks the signed-in user VIP on the server and in the cache, as a paid order would. */
    fun makeVip(session: UserSession) {
        StandInServer.state.users[session.user.id]!!.vip = 1
        UserCache.update(call(ApiClient.instance.getSelfInfo()))
    }
}
