/*
 * Tests three bottom dialogs, each shown with showBottomPopup on a bare AppCompatActivity or
 * inside ChatActivity. The user comes from signInCached, and StandInServer holds the server side.
 * The drift reply dialog sends anonymously only for a VIP and otherwise opens VipDialog. The coin
 * greeting refuses blank text, fills in the set greeting, and charges coins on the server and in
 * the cache. The quick-photo panel in chat drops stored paths that no longer exist, adds a picked
 * photo, and sends the tapped one as an image message.
 */
package feed

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.prefs.UserCache
import app.util.showBottomPopup
import app.view.ClickGuard
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import model.User
import app.util.xinKey
import android.view.ViewGroup
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The bottom dialogs: drift reply (anonymous for VIP only), coin greeting, quick chat photos. */
@RunWith(RobolectricTestRunner::class)
class BottomDialogsTest {
    @After
    fun tearDown() = StandInServer.stop()

    /**
     * A plain host activity, so each dialog is tested apart from the screens that normally open
     * it.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun anonymousDriftRepliesAreForVipsOnly() {
        signInCached("13800000150")
        val sent = mutableListOf<Pair<Boolean, String>>()
        // The VIP flag is written to the cache before the dialog is built, so the dialog sees the
        // wanted level. Each call builds a new host and dialog.
        fun reply(vip: Boolean): AppCompatActivity {
            UserCache.update(UserCache.get()!!.apply { this.vip = if (vip) 1 else 0 })
            val activity = host()
            // Every send is recorded as a pair of the anonymous flag and the text.
            activity.showBottomPopup(DriftCommentDialog(activity, true) { anonymous, text -> sent += anonymous to text })
            settle(100)
            activity.findViewById<EditText>(R.id.et_content).setText("你好")
            return activity
        }
        val plain = reply(vip = false)
        assertEquals("匿名回信", plain.findViewById<TextView>(R.id.tv_reply).text.toString())
        plain.findViewById<View>(R.id.tv_reply).performClick()
        settle(100)
        // For a non-VIP with anonymous on, nothing is sent and VipDialog is added to the content
        // view.
        assertTrue(sent.isEmpty() && plain.findViewById<ViewGroup>(android.R.id.content).children.any { it is VipDialog })
        // Turning the switch off relabels the button and lets the plain reply through as false.
        plain.findViewById<View>(R.id.mAnonymousSwitch).performClick()
        assertEquals("回信", plain.findViewById<TextView>(R.id.tv_reply).text.toString())
        plain.findViewById<View>(R.id.tv_reply).performClick()
        reply(vip = true).findViewById<View>(R.id.tv_reply).performClick()
        // Order matches the taps: the non-VIP plain reply first, then the VIP anonymous one.
        assertEquals(listOf(false to "你好", true to "你好"), sent)
    }

    @Test
    fun aCoinGreetingUsesTheSetGreetingAndPays() {
        val me = signInCached("13800000160").apply { qCoin = 20 }
        val her = home.addUser("13800000161", "小南", "女")
        // Twenty coins on both the server account and the cache, so the shown balance and the
        // charge can be checked.
        UserCache.update(UserCache.get()!!.apply { qCoin = 20; helloText = "你好呀" })
        val activity = host()
        val dialog = CoinHelloDialog(activity, "小南", her.id)
        activity.showBottomPopup(dialog)
        settle(100)
        assertEquals("20", activity.findViewById<TextView>(R.id.tv_coin).text.toString())
        // Blank text sends no greeting.
        activity.findViewById<EditText>(R.id.et_content).setText("   ")
        activity.findViewById<View>(R.id.tv_hello).performClick()
        settle(100)
        assertTrue(StandInServer.state.feed.hellos.isEmpty())
        activity.findViewById<View>(R.id.tv_toEditHello).performClick()
        assertEquals("你好呀", activity.findViewById<EditText>(R.id.et_content).text.toString())
        // Resets the click guard so that the second tap on tv_hello, made soon after the first, is
        // not dropped.
        ClickGuard.lastClickTime = 0
        activity.findViewById<View>(R.id.tv_hello).performClick()
        // The dialog leaves its parent once the greeting succeeds.
        settle { dialog.parent == null }
        assertEquals(her.id, StandInServer.state.feed.hellos.single()["to"])
        // The balance drops by the server's coin2Hello setting, and the cache holds the same
        // value.
        assertEquals(20 - StandInServer.state.settings.coin2Hello, me.qCoin)
        assertEquals(me.qCoin, UserCache.get()!!.qCoin)
    }

    @Test
    fun quickChatPhotosDropGoneOnesAddPickedOnesAndSendTheTappedOne() {
        val me = signInCached("13800000170")
        val peer = home.addUser("13800000171", "小南", "女")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The IM login lets the chat send messages; it is logged out at the end.
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
        // A stored path to a file that does not exist; opening the panel drops it, leaving both
        // the list and the setting empty.
        AppSettings.updateChatPhoto(listOf("file:///sdcard/gone.jpg"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", User().apply { id = peer.id; nick = "小南" })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val chatView = chat.chatFragment!!.chatView
        val panel = chatView.inputLayout.morePanel
        (0 until panel.childCount).map { panel.getChildAt(it) as Button }.first { it.text == "快捷图片" }.performClick()
        settle(100)
        val photos = chat.findViewById<RecyclerView>(R.id.rv_photo)
        assertEquals(0, photos.adapter!!.itemCount)
        assertEquals(emptyList<String>(), AppSettings.chatPhoto.paths)

        val photo = "content://media/external/images/media/7"
        // A negative last-click time lets the picker's double-tap guard pass the first tap on
        // tv_add.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        chat.findViewById<View>(R.id.tv_add).performClick()
        // Returns a picked photo straight through the picker's callback; its path is saved at
        // once.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo }))
        assertEquals(listOf(photo), AppSettings.chatPhoto.paths)
        settle { photos.findViewHolderForAdapterPosition(0) != null }
        // Tapping a photo sends it as an image message and closes the panel, so rv_photo is gone.
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_photo).performClick()
        settle(100)
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, chatView.messages.last().elemType)
        assertEquals(photo, chatView.messages.last().imageElem.path)
        assertNull(chat.findViewById<View>(R.id.rv_photo))
        V2TIMManager.getInstance().logout(null)
    }
}
