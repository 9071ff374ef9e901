/*
 * Exercises the profile screen and its editors against StandInServer, seeding the user on the
 * server and refreshing UserCache before a screen opens. Each editor is driven by setting its
 * fields or calling its methods directly and then tapping save. The saved value is checked on the
 * server and in the cache. The album test draws real bitmaps and drives the list's ItemTouchHelper
 * callback by reflection. The verification test toggles WbCloudFaceVerifySdk.faceMatches to get
 * first a refused face and then an accepted one.
 */
package com.lanvetra.xin.view.home.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityAlbumEditBinding
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.UserTagGroupView
import com.lanvetra.xin.view.home.mine.MineTestSupport.confirm
import com.lanvetra.xin.view.home.mine.MineTestSupport.popup
import com.lanvetra.xin.view.home.mine.MineTestSupport.requests
import com.lanvetra.xin.view.home.mine.MineTestSupport.signIn
import com.lanvetra.xin.view.home.mine.MineTestSupport.waitUntil
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditBirthActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditHelloActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditNickActivity
import com.lanvetra.xin.view.home.mine.profile.edit.EditShapeActivity
import com.lanvetra.xin.view.home.mine.profile.tag.TagEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import home.draws
import home.pngFile
import home.storedAndRead
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.util.GregorianCalendar

/** The profile screen and its editors: birthday, greeting, tags, album and real-person verification. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @After
    fun tearDown() {
        // Reset here so a later test starts with faces that do not match, whatever this one set.
        WbCloudFaceVerifySdk.faceMatches = false
        StandInServer.stop()
    }

    /**
     * A temporary file of three bytes gives the screen a path to upload; its content is not a real
     * image.
     */
    private fun photo(name: String) = File.createTempFile("photo_$name", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    @Test
    fun profileShowsTheUserOpensTheEditorsAndSavesTheHometown() {
        val session = signIn("13800000201")
        StandInServer.state.users[session.user.id]!!.apply { nick = "阿飞"; height = 175 }
        // The greeting goes through the API before the cache refresh, so the profile reads it in
        // its new state.
        MineTestSupport.call(api.ApiClient.instance.editHelloText("你好呀"))
        UserCache.update(MineTestSupport.call(api.ApiClient.instance.getSelfInfo()))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("阿飞", activity.findViewById<TextView>(R.id.tv_nick).text.toString())
        assertEquals("175CM", activity.findViewById<TextView>(R.id.tv_height).text.toString())
        // The greeting row shows a status text rather than the greeting just submitted.
        assertEquals("审核中", activity.findViewById<TextView>(R.id.tv_hello).text.toString())

        val rows = linkedMapOf(R.id.ll_nick to EditNickActivity::class.java, R.id.ll_hello to EditHelloActivity::class.java,
            R.id.ll_birthday to EditBirthActivity::class.java, R.id.ll_weight to EditShapeActivity::class.java,
            R.id.ll_tag to TagEditActivity::class.java, R.id.ll_album to ValvoNorActivity::class.java)
        for ((id, screen) in rows) {
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }

        activity.findViewById<View>(R.id.ll_hometown).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mProvinceList)
        // pick lays the dialog's list out by hand so row 0 has a holder, then taps that row.
        fun pick() { list.measure(0, 0); list.layout(0, 0, 1000, 5000); list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        pick()
        // Two taps land on the first row. The expected text joins the saved province and city and
        // is trimmed so an empty part still matches.
        pick()
        waitUntil("the hometown") { activity.findViewById<TextView>(R.id.tv_hometown).text.isNotBlank() }
        val user = StandInServer.state.users[session.user.id]!!
        assertEquals("${user.homeProvince} ${user.homeCity}".trim(), activity.findViewById<TextView>(R.id.tv_hometown).text.toString().trim())
    }

    @Test
    fun birthdayAndGreetingAreSaved() {
        val session = signIn("13800000211")
        val birth = Robolectric.buildActivity(EditBirthActivity::class.java).setup().get()
        // GregorianCalendar months count from 0, so month 0 is January; showBirth fills the screen
        // as the date picker would.
        birth.showBirth(GregorianCalendar(2000, 0, 10).time)
        assertEquals("摩羯座", birth.findViewById<TextView>(R.id.tv_constellation).text.toString())
        birth.findViewById<View>(R.id.btn_right).performClick()
        waitUntil("the birthday") { birth.isFinishing }
        // The birthday is stored in seconds: the expected value divides the calendar's
        // milliseconds by 1000.
        assertEquals(GregorianCalendar(2000, 0, 10).timeInMillis / 1000, UserCache.get()?.birth)

        val hello = Robolectric.buildActivity(EditHelloActivity::class.java).setup().get()
        // Spaces around the greeting are trimmed before saving, and the cache then holds status 0
        // for it.
        hello.findViewById<TextView>(R.id.et_intro).text = "  在吗  "
        hello.findViewById<View>(R.id.btn_right).performClick()
        waitUntil("the greeting") { hello.isFinishing }
        assertEquals("在吗", StandInServer.state.users[session.user.id]!!.helloText)
        assertEquals(0, UserCache.get()?.helloTextStatus)
    }

    @Test
    fun tagsAreChosenFromTheGroupsAndSaved() {
        val session = signIn("13800000221")
        // Two groups, the first with tags 1 and 2 and the second with tag 3, so the pager expects
        // two pages.
        StandInServer.state.tagNames.putAll(mapOf(1 to "旅行", 2 to "音乐", 3 to "电影"))
        StandInServer.state.tagGroups["爱好"] = listOf(1, 2)
        StandInServer.state.tagGroups["娱乐"] = listOf(3)
        val activity = Robolectric.buildActivity(TagEditActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_tag)
        waitUntil("the groups") { pager.adapter?.count == 2 }
        val page = (pager.getChildAt(0) as View).findViewById<UserTagGroupView>(R.id.tag_group)
        // Child 1 of the first page is tag 2, which becomes the only selected tag; id 2 is then
        // what the server and the cache keep.
        page.getChildAt(1).findViewById<View>(R.id.tv_name).performClick()
        assertEquals(listOf("音乐"), activity.findViewById<UserTagGroupView>(R.id.tag_select).allTags.map { it.name })
        activity.findViewById<View>(R.id.btn_right).performClick()
        waitUntil("the save") { activity.isFinishing }
        assertEquals(listOf("音乐"), StandInServer.state.users[session.user.id]!!.tags?.map { it.name })
        assertEquals(listOf(2), UserCache.get()?.tags?.map { it.id })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumAddsReordersHidesAndDeletes() {
        val session = signIn("13800000231")
        val activity = Robolectric.buildActivity(AlbumEditActivity::class.java).setup().get()
        val binding = activity.binding as ActivityAlbumEditBinding
        val photos = listOf(0xCC3333, 0x33AA55).map { pngFile(File.createTempFile("album", ".png"), it) }
        for ((i, photo) in photos.withIndex()) {
            activity.avatarPath = photo.path
            binding.tvUpload.performClick()
            // The counter reads the photo count out of six, so after photo i it shows i + 1.
            waitUntil("photo $i") { binding.tvNum.text.toString() == "${i + 1}/6" }
        }
        // A copy of the server's order after both uploads, compared against the order after the
        // move.
        val album = StandInServer.state.albums[session.user.id]!!.toList()
        binding.rvAlbum.measure(0, 0); binding.rvAlbum.layout(0, 0, 1000, 1000)
        // each cell draws its photo from the bytes the stand-in store holds
        val cell = { i: Int -> binding.rvAlbum.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_album) }
        waitUntil("the photos drawn") { cell(0).draws(0xCC3333) && cell(1).draws(0x33AA55) }
        assertTrue(storedAndRead(album[0], photos[0]) && storedAndRead(album[1], photos[1]))
        // The helper's private mCallback is read by reflection, and onMove is called to drag
        // position 0 onto position 1. This should reverse the two photos on the server.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until binding.rvAlbum.itemDecorationCount).map { binding.rvAlbum.getItemDecorationAt(it) }.first { it is ItemTouchHelper })
        (callback as ItemTouchHelper.Callback).onMove(binding.rvAlbum,
            binding.rvAlbum.findViewHolderForAdapterPosition(0)!!, binding.rvAlbum.findViewHolderForAdapterPosition(1)!!)
        waitUntil("the new order") { StandInServer.state.albums[session.user.id] == album.reversed() }

        binding.mHideSwitch.performClick()
        // Hiding the album needs VIP: the first tap opens the VIP dialog, and after makeVip the
        // same tap hides it.
        waitUntil("the VIP dialog") { popup(activity) is VipDialog }
        popup(activity)!!.dismiss()
        MineTestSupport.makeVip(session)
        binding.mHideSwitch.performClick()
        waitUntil("the hidden album") { UserCache.get()?.hideAlbum == 1 && binding.mHideSwitch.isOpened }
        // Showing the album again asks for confirmation first.
        binding.mHideSwitch.performClick()
        confirm(activity)
        waitUntil("the shown album") { UserCache.get()?.hideAlbum == 0 && !binding.mHideSwitch.isOpened }

        binding.rvAlbum.measure(0, 0); binding.rvAlbum.layout(0, 0, 1000, 1000)
        // After the reversal, position 0 holds the second upload, so deleting it leaves only
        // album[0].
        binding.rvAlbum.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        confirm(activity)
        waitUntil("the deletion") { binding.tvNum.text.toString() == "1/6" }
        assertEquals(listOf(album[0]), StandInServer.state.albums[session.user.id])
    }

    @Test
    fun realPersonVerificationUploadsThePhotoAndConfirmsOnlyAMatchingFace() {
        signIn("13800000241")
        val activity = Robolectric.buildActivity(ValvoNorActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_check).performClick()
        confirm(activity)
        // Without a picked image, the check is refused with a toast once confirmed.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())
        activity.imagePath = photo("other")
        Thread.sleep(1000)
        activity.findViewById<View>(R.id.tv_check).performClick()
        confirm(activity)
        // While faces do not match, the uploaded photo is refused and imagePath is cleared.
        waitUntil("the refusal") { activity.imagePath == null }
        assertEquals("请更换照片重试", ShadowToast.getTextOfLatestToast())

        WbCloudFaceVerifySdk.faceMatches = true
        activity.imagePath = photo("face")
        Thread.sleep(1000)
        activity.findViewById<View>(R.id.tv_check).performClick()
        confirm(activity)
        // With faceMatches set, the check sends the face param and face check requests and the
        // screen finishes.
        waitUntil("the verification") { activity.isFinishing }
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())
        assertTrue(requests().containsAll(listOf("POST face/param", "POST face/check")))
    }
}
