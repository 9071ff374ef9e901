/*
 * Flies a kite and then opens the kite square. Two kites are seeded, one far north and one close
 * to the fix set later. The push screen first refuses an empty description, then posts one and
 * closes with a toast. With location granted and the fix set, the square lists kites, and tapping
 * row 1 opens its dialog. The dialog's report button starts ReportKiteActivity with that kite.
 */
package feed

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.model.LocationInfo2
import com.amap.api.location.AMapLocationClient
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.kite.add.KitePushActivity
import com.lanvetra.xin.view.home.feature.kite.list.KiteSquareActivity
import com.lanvetra.xin.view.report.kite.ReportKiteActivity
import home.addUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.KiteRec
import server.StandInServer

/** Kites: flying one, and the square around the current position with the kite dialog's report. */
@RunWith(RobolectricTestRunner::class)
class KiteTest {
    @After
    fun tearDown() {
        StandInServer.stop()
        AMapLocationClient.fix = null
    }

    @Test
    fun aKiteFliesAndTheSquareShowsTheKitesAroundWithTheirReport() {
        signInCached("13800000120")
        val her = addUser("13800000121", "小南", "女")
        val s = StandInServer.state.feed
        KiteRec(s.id(), her.id, "远方的风筝", 40.0, 116.0, "北京", "北京", "", 100).also { s.kites[it.id] = it }
        KiteRec(s.id(), her.id, "西湖边的风筝", 30.26, 120.16, "浙江", "杭州", "", 100).also { s.kites[it.id] = it }

        val push = Robolectric.buildActivity(KitePushActivity::class.java).setup().get()
        push.findViewById<View>(R.id.btn_right).performClick()
        // With et_describe empty, btn_right only toasts, and the screen stays open.
        settle { lastToast() == "未填写内容" }
        push.findViewById<EditText>(R.id.et_describe).setText("放飞心情")
        push.findViewById<View>(R.id.btn_right).performClick()
        settle { push.isFinishing }
        assertEquals("放飞成功", lastToast())
        // The kite just flown is the last record, with the typed description.
        assertEquals("放飞心情", s.kites.values.last().describe)

        // Permissions and the fix are set only after the push screen, for the square's location
        // lookup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AMapLocationClient.fix = AMapLocationClient.fixAt(30.25, 120.16, "浙江省", "杭州市", "西湖")
        val square = Robolectric.buildActivity(KiteSquareActivity::class.java).setup().get()
        val list = square.findViewById<RecyclerView>(R.id.rv_kite)
        settle { list.findViewHolderForAdapterPosition(0) != null }
        // The adapter holds three items once row 0 is bound. Row 1 is the kite the report must
        // name.
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle(100)
        square.findViewById<View>(R.id.tv_report).performClick()
        val report = shadowOf(square).nextStartedActivity
        assertEquals(ReportKiteActivity::class.java.name, report.component!!.className)
        // The report intent carries the kite as a LocationInfo2 under "kite", and its description
        // identifies the kite tapped.
        assertTrue((report.getSerializableExtra("kite") as LocationInfo2).describe == "西湖边的风筝")
    }
}
