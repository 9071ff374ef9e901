/*
 * Exercises shared screens and dialogs one at a time on Robolectric. Most tests start from a bare
 * Activity as host and then build the screen from the intent that host started, so the extras are
 * checked along with the screen. The rating and remark tests sign in against StandInServer and
 * wait for the server state to change. The server is stopped after each test.
 */
package home

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.util.AppState
import app.util.AppUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.AppCommentDialog
import com.lanvetra.xin.custom.dialog.EditNickRemarkDialog
import com.lanvetra.xin.custom.dialog.FeedbackDialog
import com.lanvetra.xin.view.common.ImagePagerActivity
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.common.VideoPlayActivity
import com.ralvebex.base.view.ZViewpager
import com.ralvebex.base.view.common.CommonSelectPhotoPickerActivity
import app.status.StatusUpdater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeCommonTest {
    /**
     * Taken when the test class is instantiated; JUnit makes a new instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun imagePagerShowsFullSizeUrlsFromTheChosenIndexAndSurvivesMissingContent() {
        AppState.application = this.app
        // Three addresses with id 1: the adapter must have three pages and open on the second.
        val urls = arrayListOf("a_small.jpg", "b_small.jpg", "c.jpg")
        val intent = Intent(app, ImagePagerActivity::class.java)
            .putExtra("mode", ImagePagerActivity.Mode.URL).putExtra("content", urls).putExtra("id", 1)
        val pager = Robolectric.buildActivity(ImagePagerActivity::class.java, intent).setup().get()
        val viewPager = pager.findViewById<ZViewpager>(R.id.view_pager)
        assertEquals(3, viewPager.adapter!!.count)
        assertEquals(1, viewPager.currentItem)
        // Moving the pager to page 2 must update startIndex to match.
        viewPager.currentItem = 2
        assertEquals(2, pager.startIndex)

        // With no content extra at all, the adapter still has one page instead of failing.
        val empty = Intent(app, ImagePagerActivity::class.java).putExtra("mode", ImagePagerActivity.Mode.URL)
        val fallback = Robolectric.buildActivity(ImagePagerActivity::class.java, empty).setup().get()
        assertEquals(1, fallback.findViewById<ZViewpager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun webPageShowsTitleLoadsTheAddressAndGoesBackThroughHistory() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Started from a plain host, so the web screen is built from exactly the intent that start
        // put together.
        MyWebActivity.start(host, "用户协议", "https://example.org/agreement")
        val started = shadowOf(host).nextStartedActivity
        val web = Robolectric.buildActivity(MyWebActivity::class.java, started).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tv_title).text.toString())
        val view = web.findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.org/agreement", shadowOf(view).lastLoadedUrl)
        // While history is available, back stays on the page. Once it is not, back finishes the
        // screen.
        view.loadUrl("https://example.org/agreement#2")
        shadowOf(view).setCanGoBack(true)
        web.onBackPressed()
        assertFalse(web.isFinishing)
        shadowOf(view).setCanGoBack(false)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun videoPlayLoopsTheMediaHostPathAndBackCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        api.ApiClient.refreshMediaBase(null) // unset, the media setting gives the address the screen names
        // Only a relative path is passed. The started intent carries mode 2, and the player's
        // address is the media host joined with that path.
        VideoPlayActivity.VideoPlayLauncher.start("feed/v1.mp4", host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(2, started.getIntExtra("mode", 0))
        val video = Robolectric.buildActivity(VideoPlayActivity::class.java, started).setup().get()
        val player = video.findViewById<StyledPlayerView>(R.id.mVideoView).player!!
        assertEquals("https://cos.media.example/feed/v1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Playback must repeat all, and the back image must finish the screen.
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ALL, player.repeatMode)
        video.findViewById<View>(R.id.mBackImage).performClick()
        assertTrue(video.isFinishing)
    }

    @Test
    fun photoPickerWrapperCopiesThePickedPhotosAndAsksNoMaximumForOne() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = ArrayList<String>()
        // onPicked is a static hook; here it collects the paths the wrapper hands back.
        CommonSelectPhotoPickerActivity.onPicked = { picked += it }
        // With a maximum of 4, the wrapper must launch the system photo picker for images with
        // that maximum.
        CommonSelectPhotoPickerActivity.Launcher.start(host, "image", 4, false)
        val picker = Robolectric.buildActivity(CommonSelectPhotoPickerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pick = shadowOf(picker).nextStartedActivity
        assertEquals(listOf(MediaStore.ACTION_PICK_IMAGES, "image/*"), listOf(pick.action, pick.type))
        assertEquals(4, pick.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        val photo = android.net.Uri.parse("content://media/picker/0/7")
        // A three-byte stream is registered for the picked content URI. The path handed back must
        // be a 3-byte file, so the content is copied to a file.
        shadowOf(app.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(picker.isFinishing)
        assertEquals(3L, java.io.File(picked.single()).length())

        // With a maximum of 1, no maximum extra is put on the picker intent.
        CommonSelectPhotoPickerActivity.Launcher.start(host, "image", 1, true)
        val single = Robolectric.buildActivity(CommonSelectPhotoPickerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertFalse(shadowOf(single).nextStartedActivity.hasExtra(MediaStore.EXTRA_PICK_IMAGES_MAX))
    }

    @Test
    fun appCommentRatesAndLowRatingsAskForFeedbackWhichIsSent() {
        val me = signIn("13800000040", "阿北", "男")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rate = AppCommentDialog(activity)
        AppUtils.showCenterPopup(activity, rate, true)
        // Tapping the second star sets rating 2 and shows that rating's low-rating text.
        rate.findViewById<View>(R.id.iv_star2).performClick()
        assertEquals(2, rate.rating)
        assertEquals("很差", rate.findViewById<TextView>(R.id.tv_desc).text.toString())
        // For this low rating, ok leads to a feedback form found through the activity. Sending it
        // must store one suggestion pairing my id with the text.
        rate.findViewById<View>(R.id.tv_ok).performClick()

        val content = activity.findViewById<EditText>(R.id.et_content)
        content.setText("希望能加个夜间模式")
        activity.findViewById<View>(R.id.tv_ok).performClick()
        waitFor { StandInServer.state.suggestions.isNotEmpty() }
        assertEquals(me.id to "希望能加个夜间模式", StandInServer.state.suggestions.single())
    }

    @Test
    fun remarkDialogSavesTheRemarkAndPrefillsItNextTime() {
        val me = signIn("13800000050", "阿北", "男")
        val other = addUser("13800000051", "小南", "女")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The dialog is bound to the other user's id. Confirming must store the remark under my
        // id, then his.
        val dialog = EditNickRemarkDialog(activity, other.id)
        AppUtils.showCenterPopup(activity, dialog, true)
        dialog.findViewById<EditText>(R.id.et_content).setText("高中同学")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Waits until StatusUpdater holds remarks again after the save.
        waitFor { StatusUpdater.nickRemarks != null }
        assertEquals("高中同学", StandInServer.state.remarks.getValue(me.id)[other.id])

        // A second dialog for the same user must open already filled with the saved remark.
        val again = EditNickRemarkDialog(activity, other.id)
        AppUtils.showCenterPopup(activity, again, true)
        assertEquals("高中同学", again.findViewById<EditText>(R.id.et_content).text.toString())
        // nickRemarks is static state, cleared so later tests begin without remarks.
        StatusUpdater.nickRemarks = null
    }
}
