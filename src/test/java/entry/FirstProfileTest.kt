/*
 * Drives InitDataOneActivity's three pages (gender, avatar and nickname, then details) under
 * Robolectric against StandInServer. setUp starts a fresh server with no session and runs
 * app.initSdks, so toasts go through the app's window toast that lastToast reads. tearDown clears
 * the location fix, the toasts and the server so that no state reaches the next test. One test
 * fills every page and checks what the server stored; the other checks the order of refusal toasts
 * and that nothing is posted.
 */
package entry

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.init.InitDataOneActivity
import com.lanvetra.xin.view.home.HomeActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.BottomListPopupView
import home.popup
import home.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import home.draws
import home.storedAndRead
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The first profile (InitDataOneActivity's three pages) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FirstProfileTest {
    /**
     * Cast to App because initSdks and cacheDir are used.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        startEntry()
        // as the start does for a stored session: tracked screens, image loading, the app's toasts
        app.initSdks()
    }

    @After
    fun tearDown() {
        // AMapLocationClient.fix is set on the class, so it is cleared here to keep it from
        // reaching later tests.
        AMapLocationClient.fix = null
        resetToasts()
        StandInServer.stop()
    }

    /**
     * Returns only once tv_birthday exists, meaning the pager's pages have been inflated.
     */
    private fun open(): InitDataOneActivity = Robolectric.buildActivity(InitDataOneActivity::class.java).setup().get()
        .also { waitFor { it.findViewById<View>(R.id.tv_birthday) != null } }

    /**
     * waitFor { true } runs a single round (50 ms of looper time plus a 10 ms sleep) before the
     * toast is read. If no new toast appeared, the earlier one is returned.
     */
    private fun InitDataOneActivity.next(): String? {
        binding.tvNext.performClick()
        waitFor { true }
        return lastToast()
    }

    /**
     * Search views in the dialog's own window, because clickText on the activity's decor view
     * would not reach them.
     */
    private fun dialogView(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun threePagesSendTheProfileAndRouteHome() {
        val account = signedIn("13800006666", status = 1)
        val state = StandInServer.state
        state.tagNames[5] = "旅行"
        // A second account with a profession, so the profession list has a user-chosen entry to
        // rank first.
        state.users.getValue(state.createAccount("13800006667").userId).profession = "设计师"
        // Granted up front so the gallery and the location lookup run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Gives a fixed location fix so the city and coordinates the server stores can be
        // predicted.
        AMapLocationClient.fix = AMapLocationClient.fixAt(30.57, 104.06, "四川省", "成都市", "天府大道")
        val activity = open()
        val root = activity.window.decorView

        // Choosing a gender and confirming moves the pager to page 1.
        activity.findViewById<View>(R.id.bg_girl).performClick()
        assertTrue(root.clickText("确定"))
        assertEquals(1, activity.binding.mViewPager.currentItem)

        val picked = home.pngFile(File(app.cacheDir, "me.png"), 0x3366CC)
        // the gallery ignores a tap within 0.6 s of the last one (or of the start)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.iv_head).performClick()
        // Feeds the gallery's result callback directly, with a cut image that is a solid colour,
        // so the redrawn avatar can be matched by colour.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { cutPath = picked.path }))
        // Drops the gallery launch so that opened() later finds HomeActivity as the next started
        // activity.
        shadowOf(activity).clearNextStartedActivities()
        // the avatar is drawn again from the bytes the stand-in store holds
        waitFor { activity.findViewById<View>(R.id.iv_head).draws(0x3366CC) }
        activity.findViewById<EditText>(R.id.et_nick).setText("小雨\n")
        val intro = activity.findViewById<EditText>(R.id.et_intro)
        activity.findViewById<View>(R.id.tv_refresh).performClick()
        assertTrue(intro.text.isNotBlank())
        // Each round clicks next again until the pager reaches page 2, since page 1 may not
        // advance on the first tap.
        waitFor { activity.next(); activity.binding.mViewPager.currentItem == 2 }

        activity.findViewById<View>(R.id.tv_birthday).performClick()
        assertTrue(root.clickText("确定"))
        activity.findViewById<View>(R.id.tv_city).performClick()
        // The city label is built from the fix's province and city, shown as "四川-成都".
        waitFor { activity.findViewById<TextView>(R.id.tv_city).text.toString() == "四川-成都" }
        activity.findViewById<View>(R.id.tv_tag).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogView().clickText("旅行"))
        dialogView().findViewById<View>(R.id.tv_ok).performClick()
        // the examples, those most chosen first
        activity.findViewById<View>(R.id.tv_profession).performClick()
        waitFor { activity.popup<BottomListPopupView>() != null }
        // The heading comes first, then the profession chosen by the other account, then the fixed
        // examples.
        assertEquals(listOf("职业", "设计师", "学生", "教师", "程序员", "医生"), activity.popup<BottomListPopupView>()!!.texts())
        assertTrue(root.clickText("设计师"))
        activity.findViewById<View>(R.id.tv_purpose).performClick()
        waitFor { root.clickText("交友") }
        activity.findViewById<View>(R.id.tv_height).performClick()
        dialogView().findViewById<View>(R.id.tv_confirm).performClick()
        activity.binding.tvNext.performClick()

        assertEquals(HomeActivity::class.java.name, opened(activity).component!!.className)
        val user = StandInServer.state.users.getValue(account.userId)
        assertEquals("女" to "小雨", user.sex to user.nick)
        assertEquals(intro.text.toString(), user.intro)
        assertTrue(user.avatar!!.startsWith("upload/") && user.avatarSmall == user.avatar && storedAndRead(user.avatar!!, picked))
        // Both the current place and the home place come from the single location fix.
        assertEquals(listOf("四川", "成都", "四川", "成都"), listOf(user.province, user.city, user.homeProvince, user.homeCity))
        assertEquals(104.06, user.lng!!, 1e-9)
        assertEquals(listOf("旅行"), user.tags!!.map { it.name })
        assertEquals("设计师" to "交友", user.profession to user.purpose)
        assertEquals(0, account.status)
        assertTrue(user.age in 18..60 && user.height!! in 130..200)
    }

    @Test
    fun anUnchosenGenderAnEmptyNicknameAndAMissingBirthdayAreRefused() {
        signedIn("13800007777", status = 1)
        val activity = open()
        assertEquals("还未选择性别哦", activity.next())
        activity.findViewById<View>(R.id.bg_boy).performClick()
        activity.window.decorView.clickText("确定")
        assertEquals("头像还没选哦", activity.next())
        // a third tap without the storage permission falls back to the default avatar
        repeat(3) { activity.findViewById<View>(R.id.iv_add).performClick() }
        assertEquals("记得填写昵称哦", activity.next())
        activity.findViewById<EditText>(R.id.et_nick).setText("阿木")
        // With a nickname set, next moves on to page 2 without any further toast being checked.
        activity.next()
        assertEquals(2, activity.binding.mViewPager.currentItem)
        assertEquals("请选择出生日期", activity.next())
        // Every refusal stays on the device; the fill request is never sent.
        assertTrue(StandInServer.state.requests.none { it == "POST user/fill" })
    }
}
