/*
 * Covers publishing a feed in three tests. The first is a full post from the home screen's feed
 * tab with two photos, a picked and a newly created topic, a place and a visibility. The second
 * shows an empty post and a 61-second video being refused before a short video goes up with its
 * cover frame. The third walks the place picker's paged list. setUp pauses the Choreographer,
 * grants storage and location permissions, sets a fixed location and clears both helpers'
 * lastLocation; tearDown stops the server and clears the fix. Media reach the screen through the
 * picker's result listener with files written to the cache directory.
 */
package feed

import app.chat.action.LocationHelper2
import app.location.LocationHelper
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.TopicSelectDialog
import app.dialog.mLoading
import app.feed.FeedContainerFragment
import app.prefs.UserCache
import app.view.ClickGuard
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.dynamic.map.FeedMapActivity
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch
import com.ralvebex.base.model.LocationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.assertTrue
import com.draggable.library.extension.ImagesViewerActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanvetra.xin.view.common.VideoPlayActivity
import home.draws
import home.pngFile
import home.storedAndRead
import server.StandInServer
import server.TopicRec
import java.io.File
import java.time.Duration

/** Publishing a feed: text, photos, topic, place and visibility from the feed tab; the rules and the video; the place picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FeedPublishTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // With frames paused they wait for the clock that settle advances, which screens with an
        // endless animation need (see settle).
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix at 30.25, 120.16 is the position the publish screen's location and the map's
        // place list start from.
        AMapLocationClient.fix = AMapLocationClient.fixAt(30.25, 120.16, "浙江省", "杭州市", "西湖")
        LocationHelper.lastLocation = null
        LocationHelper2.lastLocation = null
    }

    @After
    fun tearDown() {
        StandInServer.stop()
        AMapLocationClient.fix = null
    }

    /** Taps a media button: the picker ignores calls less than 600 ms of uptime after its last one. */
    private fun openPicker(button: View) {
        // DoubleUtils keeps its last click time in a private static field. Setting it to 0 and
        // moving uptime on by one second puts each click well past the 600 ms window, even on a
        // second call in the same test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        button.performClick()
    }

    /**
     * Hands files straight to the picker's result listener, as if chosen in the gallery. Each name
     * becomes a LocalMedia whose realPath is a cache-dir file. That file is written with size zero
     * bytes only when it does not exist yet, so files prepared beforehand, such as the PNGs, keep
     * their content. Every use here calls pick after openPicker.
     */
    private fun pick(vararg files: String, size: Int = 10) {
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { name -> LocalMedia().apply { realPath = File(app.cacheDir, name).apply { if (!exists()) writeBytes(ByteArray(size)) }.path } }))
        settle(100)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun publishesPhotosTopicPlaceAndVisibilityAndTheListRefreshes() {
        // creditValue is set to 150 on the signed-in profile. The wait below holds off until the
        // cached user also reports 150 before the publish button is tapped.
        signInCached("13800000090").creditValue = 150
        val s = StandInServer.state.feed
        val spring = TopicRec(s.id(), "春天", 0).also { s.topics[it.id] = it }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(300)
        // The tab is found among the home screen's fragments by type; first throws if no feed tab
        // was added.
        val tab = home.supportFragmentManager.fragments.first { it is FeedContainerFragment } as FeedContainerFragment
        settle { "GET feed/list" in StandInServer.state.requests && UserCache.get()?.creditValue == 150 }
        tab.view!!.findViewById<View>(R.id.mPublishImage).performClick()
        // The publish screen is built from the intent the tab's button started, so it gets
        // whatever extras the tab passes.
        val publish = Robolectric.buildActivity(FeedPublishActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Waiting for the city from the fix makes sure the location is in before any content is
        // entered.
        settle { publish.location?.city == "杭州市" }

        publish.findViewById<EditText>(R.id.mContentInput).setText("春游")
        openPicker(publish.findViewById(R.id.mPhotoImage))
        // Two PNGs of known colours are written before pick, so pick keeps their bytes. The same
        // colours are looked for later in the feed row and in the viewer.
        val photos = listOf(0xCC3333, 0x33AA55).mapIndexed { i, rgb -> pngFile(File(app.cacheDir, "p$i.png"), rgb) }
        pick("p0.png", "p1.png")
        // Both files land in the media adapter, and settle(100) then lets the list bind row 0.
        assertEquals(2, publish.mediaAdapter.data.size)
        settle(100)
        val photoRow = publish.findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, photoRow.findViewById<View>(R.id.iv_video).visibility) // a photo has no video badge

        publish.findViewById<View>(R.id.mTopicImage).performClick()
        // The topic dialog is the latest dialog shown, and flow_topic holds one chip once the
        // seeded topic loads. Tapping the chip fills the search, and tapping the first result row
        // sets publish.topic.
        var dialog = ShadowDialog.getLatestDialog() as TopicSelectDialog
        settle { dialog.findViewById<ViewGroup>(R.id.flow_topic)!!.childCount == 1 }
        dialog.window!!.decorView.withText("春天")!!.performClick()
        val results = dialog.findViewById<RecyclerView>(R.id.rv_topic)!!
        settle { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(spring.id, publish.topic!!.id)
        // Reopening the dialog and typing a name with no match brings up tv_create. Its click
        // makes a new topic and selects it in place of the first one.
        publish.findViewById<View>(R.id.mTopicImage).performClick()
        dialog = ShadowDialog.getLatestDialog() as TopicSelectDialog
        dialog.topicInput!!.setText("秋天")
        settle { dialog.findViewById<View>(R.id.tv_create)!!.visibility == View.VISIBLE }
        ClickGuard.lastClickTime = 0 // throttled clicks within a second of the publish button's are dropped
        dialog.findViewById<View>(R.id.tv_create)!!.performClick()
        settle { publish.topic?.name == "秋天" }

        // The place picker is started for a result. The test checks its target class, then hands
        // back a LocationInfo under "location" with RESULT_OK.
        publish.findViewById<View>(R.id.mLocationText).performClick()
        val map = shadowOf(publish).nextStartedActivityForResult
        assertEquals(FeedMapActivity::class.java.name, map.intent.component!!.className)
        val place = LocationInfo().apply { province = "浙江省"; city = "杭州市"; title = "断桥"; lat = 30.26; lng = 120.15 }
        shadowOf(publish).receiveResult(map.intent, Activity.RESULT_OK, Intent().putExtra("location", place))
        // Visibility is picked from a popup by the text of its string resource.
        publish.findViewById<View>(R.id.ll_visibility).performClick()
        publish.tap(publish.getString(R.string.text_feed_visibility_self))

        // Confirm uploads the media and posts the feed, and the screen finishing marks success.
        publish.findViewById<View>(R.id.mConfirmText).performClick()
        settle { publish.isFinishing }
        val feed = s.feeds.values.single()
        // With two photos mediaType is "1" (the video post below gets "2"), and picking
        // text_feed_visibility_self gives visibility "10". addressTitle is the returned place's
        // title.
        assertEquals(listOf("春游", "1", "断桥", "10"), listOf("content", "mediaType", "addressTitle", "visibility").map { feed.params[it] })
        // topicId is the topic created through the dialog, not the seeded one picked first.
        assertEquals(s.topics.values.single { it.name == "秋天" }.id, feed.topicId)
        // media is a comma-separated list of upload keys, and both photos must have gone up under
        // upload/.
        val keys = feed.params["media"]!!.split(",")
        assertEquals(2, keys.count { it.startsWith("upload/") })
        // A null parent means the loading view held by mLoading is no longer attached once posting
        // ends.
        assertNull(mLoading?.get()?.parent)
        // After publishing, the recommended list reloads and holds only the new feed.
        settle { tab.recommendFragment.adapter.data.map { it.id } == listOf(feed.id) }
        // the row draws both photos from the bytes the stand-in store holds, and so does the viewer a tap opens
        val adapter = tab.recommendFragment.adapter
        adapter.recyclerView.scrollToPosition(1) // below the hot topics header
        // getViewByPosition returns null until row 1 is bound, so the lambda is read again on each
        // settle pass.
        val grid = { adapter.getViewByPosition(1, R.id.iv_image) as ViewGroup? }
        settle { grid()?.run { getChildAt(0).draws(0xCC3333) && getChildAt(1).draws(0x33AA55) } == true }
        // storedAndRead checks each key's stored bytes against the PNG that was picked for it.
        assertTrue(storedAndRead(keys[0], photos[0]) && storedAndRead(keys[1], photos[1]))
        grid()!!.getChildAt(1).performClick()
        // Tapping the second image starts ImagesViewerActivity from the home screen, and its
        // window must draw that photo's colour.
        val viewer = Robolectric.buildActivity(ImagesViewerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle { viewer.window.decorView.draws(0x33AA55) }
    }

    @Test
    fun emptyPostsAndLongVideosAreRefusedAndAShortVideoGoesUpWithItsCover() {
        signInCached("13800000091")
        // Built with no intent, so no topic or media come in.
        val publish = Robolectric.buildActivity(FeedPublishActivity::class.java).setup().get()
        val confirm = publish.findViewById<View>(R.id.mConfirmText)
        // Confirming with no text and no media only toasts; the single feed POST checked at the
        // end shows nothing was sent.
        confirm.performClick()
        settle { lastToast() == "请先输入或选择要发布的内容哦" }

        val long = File(app.cacheDir, "long.mp4").path
        // The retriever shadow reports 61000 ms for this path, one second over the limit the toast
        // names. pick writes 3 MiB of zero bytes.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(long), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000")
        openPicker(publish.findViewById(R.id.mVideoImage))
        pick("long.mp4", size = 3 * 1024 * 1024)
        confirm.performClick()
        settle { lastToast() == "不支持大于60秒的视频" }
        // The refusal also leaves no loading view attached.
        assertNull(mLoading?.get()?.parent)

        val short = File(app.cacheDir, "short.mp4").path
        // The short file gets no duration, only a 4×4 frame at time 0, which goes up as its cover.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(short), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        openPicker(publish.findViewById(R.id.mVideoImage))
        pick("short.mp4")
        confirm.performClick()
        settle { publish.isFinishing }
        val feed = StandInServer.state.feed.feeds.values.single()
        assertEquals("2", feed.params["mediaType"])
        val keys = feed.params["media"]!!.split(",")
        // The keys end in jpg and then mp4, so the cover comes first and the video last. That is
        // why keys[1] is played below.
        assertEquals(listOf("jpg", "mp4"), keys.map { it.substringAfterLast('.') })
        assertNull(mLoading?.get()?.parent)
        // Exactly one feed/ POST was made, so neither refused attempt sent anything.
        assertEquals(listOf("POST feed/add"), StandInServer.state.requests.filter { it.startsWith("POST feed/") })
        // the video screen plays the last key, as the feed row's tap asks: its player reads the stored bytes
        VideoPlayActivity.VideoPlayLauncher.start(keys[1], publish)
        // The player screen is built from the intent the launcher started from publish.
        val video = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(publish).nextStartedActivity).setup().get()
        val player = video.findViewById<StyledPlayerView>(R.id.mVideoView).player!!
        // Playback cannot succeed here, so the wait is for playerError rather than for playing.
        settle { player.playerError != null }
        // the test's bytes are no real video (and Robolectric has no decoders: see the README)
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, player.playerError!!.errorCode)
        // The stored bytes under the video key still match the short file.
        assertTrue(storedAndRead(keys[1], File(short)))
    }

    @Test
    fun theMapListsThePlacesAroundTheFixPageByPageAndReturnsTheTappedOne() {
        signInCached("13800000092")
        // PoiSearch.places is static, so it is cleared before the test and again at the end.
        PoiSearch.places.clear()
        // The 55 places step north from the fix by 0.0001 degrees each, so p0 lies on it. "far" is
        // a whole degree away and must stay out of the list.
        for (i in 0..54) PoiSearch.places += PoiItem("p$i", LatLonPoint(30.25 + i * 0.0001, 120.16), "地点$i", "")
        PoiSearch.places += PoiItem("far", LatLonPoint(31.25, 120.16), "远处", "")
        val map = Robolectric.buildActivity(FeedMapActivity::class.java).setup().get()
        // The first page holds 50 places. Scrolling to row 49 loads the rest, giving 55 in all
        // with the far place left out.
        settle { map.adapter.data.size == 50 }
        val list = map.findViewById<RecyclerView>(R.id.mList)
        list.scrollToPosition(49)
        settle { map.adapter.data.size == 55 }
        list.scrollToPosition(0)
        settle(200)
        // Tapping row 0 returns that place under "location" with RESULT_OK. Its title "地点0" and
        // latitude 30.25 show the list keeps the order the places were added in.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val result = shadowOf(map).resultIntent.getSerializableExtra("location") as LocationInfo
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        assertEquals(listOf("地点0", 30.25), listOf(result.title, result.lat))
        PoiSearch.places.clear()
    }
}
