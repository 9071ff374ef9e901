/*
 * Checks four standalone pieces in Robolectric: the city picker dialog's province-then-city flow,
 * LocationHelper fed by AMapLocationClient, the device id from UTDevice, and the WeChat pay return
 * screen. Static state is set directly: AMapLocationClient.fix supplies the location and
 * WxPayHelper.callback receives the pay result. tearDown clears that fix and LocationHelper's last
 * location and time so that they do not carry into other tests.
 */
package entry

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.chat.action.WxPayHelper
import app.citypicker.CityPickerDialog
import app.location.LocationHelper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.lanvetra.xin.R
import com.lanvetra.xin.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.ut.device.UTDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** City picker, AMap location stand-in, Umeng device id and WeChat pay's return screen. */
@RunWith(RobolectricTestRunner::class)
class EntryPiecesTest {

    @After
    fun tearDown() {
        AMapLocationClient.fix = null
        LocationHelper.lastLocation = null
        LocationHelper.lastLocationTime = 0
    }

    /**
     * Lays the list out in a 1080 by 4000 box so that rows become children, then taps the first
     * attached row whose text matches and runs the main looper so the click's posted work
     * completes. Only attached rows are searched, each must be a TextView, and no match throws.
     */
    private fun RecyclerView.clickRow(text: String) {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        for (i in 0 until childCount) {
            val row = getChildAt(i) as TextView
            if (row.text == text) {
                row.performClick()
                ShadowLooper.idleMainLooper()
                return
            }
        }
        throw AssertionError("no row $text")
    }

    @Test
    fun cityPickerGoesFromProvinceToCity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var picked: Pair<String?, String?>? = null
        val dialog = CityPickerDialog(activity) { province, city -> picked = province to city }
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.mProvinceList)!!
        // The same list serves both levels: after a province is tapped it shows that province's
        // cities and the province label updates, and tapping a city hands the pair to the
        // callback.
        list.clickRow("广东省")
        assertEquals("广东省", dialog.findViewById<TextView>(R.id.mProvinceText)!!.text.toString())
        list.clickRow("深圳市")
        assertEquals("广东省" to "深圳市", picked)
    }

    @Test
    fun locationComesFromTheSettingOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        var failed: LocationHelper.LocationStatus? = null
        var fix: AMapLocation? = null
        // Without location permission, the failure callback gets NO_PERMISSION and no fix arrives.
        LocationHelper.requestLocation(app, { _, status -> failed = status }, { fix = it })
        ShadowLooper.idleMainLooper()
        assertEquals(LocationHelper.LocationStatus.NO_PERMISSION, failed)
        assertNull(fix)

        // With fine location granted and a fix set, the next request returns that fix, checked by
        // its city and by its longitude within 1e-9.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AMapLocationClient.fix = AMapLocationClient.fixAt(30.57, 104.06, "四川省", "成都市", "天府大道")
        LocationHelper.requestLocation(app, { _, status -> failed = status }, { fix = it })
        ShadowLooper.idleMainLooper()
        assertEquals("成都市", fix!!.city)
        assertEquals(104.06, fix!!.longitude, 1e-9)
    }

    @Test
    fun utdidFollowsTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // The id stays the same for one ANDROID_ID and changes when the ANDROID_ID changes.
        val first = UTDevice.getUtdid(app)
        assertEquals(first, UTDevice.getUtdid(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "ffee00")
        assertNotEquals(first, UTDevice.getUtdid(app))
    }

    @Test
    fun wechatPayErrorReachesTheCallback() {
        var error: String? = null
        var paid = false
        // Set before the screen is built, because the result is checked only through this static
        // callback.
        WxPayHelper.callback = object : WxPayHelper.WxPayCallback {
            override fun onSuccess() { paid = true }
            override fun onError(subscriber: String) { error = subscriber }
        }
        // WeChat opens the screen with the unpaid result in the extras, signed as its SDK checks
        val extras = Bundle().also { PayResp().apply { errCode = -1; errStr = "未支付" }.toBundle(it) }
        val content = "weixin://sendresp"
        // The content, SDK version 1 and package passed to the checksum are the same values placed
        // in the extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
        val controller = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        // An errCode of -1 with its errStr reaches onError as the failure text with errStr in
        // parentheses; onSuccess is never called and the screen finishes.
        assertEquals("支付失败（未支付）", error)
        assertTrue(!paid && controller.get().isFinishing)
    }
}
