package chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import api.ApiClient
import app.chat.message.CenterTipMessageBean
import app.model.AccountInfo
import app.prefs.AppSettings
import app.prefs.AuthManager
import app.prefs.UserCache
import app.util.xinKey
import com.lanvetra.xin.R
import com.lanvetra.xin.config.message.viewholder.CenterTipMessageViewHolder
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService
import model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The chat screen against the IM replacement and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private lateinit var peer: User

    @Before
    fun setUp() {
        ApiClient.refreshBaseAPI(StandInServer.start())
        val app = RuntimeEnvironment.getApplication()
        AuthManager.init(app)
        UserCache.init(app)
        AppSettings.init(app)
        val state = StandInServer.state
        val me = state.createAccount("13800000011")
        state.issueToken(me)
        val other = state.createAccount("13800000012")
        state.users[other.userId]!!.nick = "Peer"
        AuthManager.update(AccountInfo(token = me.token, userId = me.userId))
        V2TIMManager.getInstance().login(me.userId.xinKey, "sig", null)
        peer = User().apply { id = other.userId; nick = "Peer" }
    }

    @After
    fun tearDown() {
        V2TIMManager.getInstance().logout(null)
        StandInServer.stop()
    }

    private fun text(s: String): V2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(s)

    private fun idleUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun openSendReceiveCustomAndDice() {
        TUIChatService.getInstance().addCustomMessageType("center_tip", CenterTipMessageBean::class.java)
        ClassicUIService.getInstance().addMessageType(CenterTipMessageBean::class.java, CenterTipMessageViewHolder::class.java, true)
        V2TIMManager.deliverIncoming(peer.id.xinKey, text("你好"))

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", peer)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val chatView = activity.chatFragment!!.chatView
        assertEquals("Peer", activity.binding.titleBar.tvTitle.text.toString())
        assertEquals(listOf("你好"), chatView.messages.map { it.textElem.text })

        // send text
        chatView.inputLayout.inputText.setText("在吗")
        chatView.inputLayout.sendButton.performClick()
        assertEquals("", chatView.inputLayout.inputText.text.toString())
        assertTrue(chatView.messages.last().isSelf)

        // a reply through the IM replacement
        V2TIMManager.deliverIncoming(peer.id.xinKey, text("在的"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("你好", "在吗", "在的"), chatView.messages.map { it.textElem?.text })

        // a photo
        chatView.inputLayout.sendPhotoVideoMessage(listOf(Uri.parse("file:///sdcard/a.jpg")))
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, chatView.messages.last().elemType)
        assertEquals("file:///sdcard/a.jpg", chatView.messages.last().imageElem.path)

        // a custom center tip shown by its holder
        val data = """{"businessID":"center_tip","centerTip":{"info":"Ta关注了你"}}""".toByteArray()
        V2TIMManager.deliverIncoming(peer.id.xinKey, V2TIMManager.getMessageManager().createCustomMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        val list = chatView.messageRecyclerView
        val adapter = list.adapter!!
        val last = adapter.itemCount - 1
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(last))
        adapter.bindViewHolder(holder, last)
        assertTrue(holder is CenterTipMessageViewHolder)
        assertEquals("Ta关注了你", holder.itemView.findViewById<TextView>(R.id.tv_info).text.toString())

        // the dice action of the 'more' panel asks the server to roll for this chat
        val panel = chatView.inputLayout.morePanel
        val dice = (0 until panel.childCount).map { panel.getChildAt(it) as Button }.first { it.text == "骰子" }
        dice.performClick()
        idleUntil { StandInServer.state.diceRolls.isNotEmpty() }
        assertEquals(peer.id, StandInServer.state.diceRolls.single().toId)
        assertTrue(StandInServer.state.diceRolls.single().num in 1..6)
    }

    @Test
    fun guideStripHidesAndComesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", peer)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.binding.clGuide.visibility)
        assertEquals(3, activity.binding.rvGuide.adapter!!.itemCount)

        activity.binding.tvHideGuide.performClick()
        assertEquals(View.GONE, activity.binding.clGuide.visibility)
        assertEquals(View.VISIBLE, activity.binding.ivExpand.visibility)
        assertTrue(AppSettings.isChatGuideShrink(peer.id))

        activity.binding.ivExpand.performClick()
        assertEquals(View.VISIBLE, activity.binding.clGuide.visibility)
    }

    @Test
    fun conversationActionsDeleteTheConversation() {
        V2TIMManager.deliverIncoming(peer.id.xinKey, text("你好"))
        var done = false
        app.chat.action.ConversationActions.remove("c2c_" + peer.id.xinKey) { done = true }
        assertTrue(done)
        var count = -1
        V2TIMManager.getConversationManager().getConversationList(0, 50, object : com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversationResult> {
            override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMConversationResult) { count = t.conversationList.size }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals(0, count)
    }
}
