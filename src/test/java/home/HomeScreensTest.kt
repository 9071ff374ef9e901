package home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CreditInfo
import app.model.LocationInfo2
import app.model.TagRule
import app.prefs.AppSettings
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.index.flop.FlopListActivity
import com.lanvetra.xin.view.home.index.match.MatchActivity
import com.lanvetra.xin.view.report.kite.ReportKiteActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.MatchSuccess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun matchingUsesTheSavedFilterAndReportsTheMatchedUser() {
        val me = signIn("13800000010", "阿北", "男")
        val her = addUser("13800000011", "小南", "女")
        AppSettings.init(RuntimeEnvironment.getApplication())
        AppSettings.setMatchScreenType(TagRule().apply { type = 2; content = "同城" })
        val listener = MatchListener().also { EventBus.getDefault().register(it) }
        try {
            val controller = Robolectric.buildActivity(MatchActivity::class.java).setup()
            waitFor { listener.matched.isNotEmpty() }
            assertEquals(her.id, listener.matched.single().user.id)
            assertTrue(controller.get().isFinishing)
            assertEquals(listOf(2), StandInServer.state.matchTypes)
            assertEquals(me.id, StandInServer.state.matches.single().first)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun flopListShowsTheUsersFlippedAndTheRefreshEnds() {
        val me = signIn("13800000020", "阿北", "男")
        val a = addUser("13800000021", "小南", "女")
        val b = addUser("13800000022", "小西", "女")
        val now = StandInServer.state.now()
        StandInServer.state.flops += Triple(me.id, a.id, now - 60)
        StandInServer.state.flops += Triple(me.id, b.id, now)
        val activity = Robolectric.buildActivity(FlopListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_flop)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("小西", first.findViewById<TextView>(R.id.tv_nick).text.toString())
        assertEquals("认识过", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.rl_refresh)
        refresh.autoRefresh(0)
        waitFor { StandInServer.state.requests.count { it == "GET user/flop/list" } >= 2 && !refresh.state.isOpening }
    }

    @Test
    fun kiteReportSendsTheChosenReasonForTheKiteAndCloses() {
        signIn("13800000030", "阿北", "男")
        val owner = addUser("13800000031", "放风筝的人", "女")
        val kite = LocationInfo2().apply { id = 77; describe = "今天风很大"; user = CreditInfo().apply { id = owner.id } }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportKiteActivity::class.java).putExtra("kite", kite)
        val activity = Robolectric.buildActivity(ReportKiteActivity::class.java, intent).setup().get()
        val reasons = activity.findViewById<RecyclerView>(R.id.rv_reason)
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        assertEquals(6, reasons.adapter!!.itemCount)
        reasons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.findViewById<View>(R.id.iv_submit).performClick()
        waitFor { activity.isFinishing }
        val report = StandInServer.state.reports.single()
        assertEquals("kite", report["kind"])
        assertEquals(owner.id, report["target"])
        assertEquals(77L, report["item"])
        assertEquals("诈骗", report["describe"])
    }
}

class MatchListener {
    val matched = ArrayList<MatchSuccess>()

    @Subscribe
    fun on(e: MatchSuccess) {
        matched += e
    }
}
