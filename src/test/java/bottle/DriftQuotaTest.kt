/*
 * Checks the drift hourly quota dialog against StandInServer's per-user, per-hour counters. Its
 * own @Before signs in without the package helper: it starts the server, points ApiClient at it,
 * sets up AuthManager and UserCache, and stores a freshly issued token. The dialog is shown
 * centered over a bare activity, and settle waits a fixed time for the answer.
 */
package bottle

import android.app.Activity
import android.widget.TextView
import api.ApiClient
import app.model.AccountInfo
import app.prefs.AuthManager
import app.prefs.UserCache
import app.util.showCenterPopup
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.DriftHourNumDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ServerState
import server.StandInServer

/** The drift screen's hourly quota dialog, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DriftQuotaTest {
    private lateinit var state: ServerState
    private var me = 0L

    @Before
    fun signIn() {
        ApiClient.refreshBaseAPI(StandInServer.start())
        state = StandInServer.state
        val app = RuntimeEnvironment.getApplication()
        AuthManager.init(app)
        UserCache.init(app)
        val account = state.createAccount("13800000006")
        val token = state.issueToken(account)
        me = account.userId
        AuthManager.update(AccountInfo(id = account.id, token = token, userId = account.userId))
    }

    @After
    fun tearDown() = StandInServer.stop()

    /**
     * Twenty rounds of a 50 ms sleep and a main looper idle give about a second for the I/O thread
     * to answer. It waits on no condition, so a slower answer fails the assertions.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun hourlyQuotaShowsWhatIsLeftThisHour() {
        val other = state.createAccount("13800000007")
        // Counters are keyed by user and by hour index, the server time divided by 3600.
        val hour = state.now() / 3600
        state.driftOpens[me to hour] = 3
        // This throw belongs to another user, so it must not lower this user's remaining throws.
        state.driftThrows[other.userId to hour] = 1
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DriftHourNumDialog(activity)
        activity.showCenterPopup(dialog, true)
        settle()
        // Remaining opens are the hourly limit minus the 3 used; with a limit of 10 the dialog
        // would show 7.
        assertEquals((state.driftOpenPerHour - 3).toString(), dialog.findViewById<TextView>(R.id.tv_open_drift_num).text.toString())
        assertEquals(state.driftThrowPerHour.toString(), dialog.findViewById<TextView>(R.id.tv_throw_drift_num).text.toString())
        assertTrue(state.requests.contains("POST drift/hourNum"))
    }
}
