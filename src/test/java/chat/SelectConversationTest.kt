/*
 * Tests the screens that list recent IM conversations so one or several can be picked. setUp
 * resets the IM manager, signs in, starts the SDKs and logs in, and each test then seeds chats
 * through hello. SelectConversationActivity, opened with "type" 2, sends an ask for the chosen
 * partner after confirmation. MoreSelectConversationActivity deletes the chosen conversations and
 * closes. Results are checked in StandInServer's state or by listing the conversations left in the
 * IM store.
 */
package chat

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.xinKey
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.message.conversation.MoreSelectConversationActivity
import com.lanvetra.xin.view.home.message.conversation.SelectConversationActivity
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import home.addUser
import home.signIn
import home.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** Picking a recent chat to ask for VIP or coins, and deleting several chats at once. */
@RunWith(RobolectricTestRunner::class)
class SelectConversationTest {
    /**
     * Set in setUp; the ask test compares the stored ask's sender with this user's id.
     */
    private lateinit var me: server.Profile

    @Before
    fun setUp() {
        V2TIMManager.reset()
        me = signIn("13800000401", "我", "男")
        (RuntimeEnvironment.getApplication() as com.lanvetra.xin.App).initSdks()
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
    }

    @After
    fun tearDown() = endTest()

    /**
     * Makes the given user id open a conversation with a "hi" message; later calls make newer
     * conversations.
     */
    private fun hello(id: Long) = V2TIMManager.deliverIncoming(id.xinKey, V2TIMManager.getMessageManager().createTextMessage("hi"))

    /**
     * Lays out the list so holders are bound, then returns the row's cl_content view, which takes
     * the clicks.
     */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(1000, 4000); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.cl_content)
    }

    @Test
    fun askingARecentChatForCoinsSendsTheAskAndARefusalKeepsTheScreen() {
        val friend = addUser("13800000402", "小E", "女")
        hello(friend.id)
        hello(999999)  // a chat whose user the server no longer knows
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectConversationActivity::class.java).putExtra("type", 2)
        val activity = Robolectric.buildActivity(SelectConversationActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        // Both conversations become rows, even the one whose user is unknown.
        assertEquals(2, (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)

        row(list, 0).performClick()  // the newest: the unknown user
        clickText(activity, "确定")
        waitFor { StandInServer.state.requests.count { it == "POST vip/ask" } == 1 }
        // Gives about 300 ms for a late finish or ask to show up before asserting that neither
        // happened.
        repeat(10) { Thread.sleep(30); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertFalse(activity.isFinishing)
        // The request reached the server, but no ask was stored for the unknown user.
        assertTrue(StandInServer.state.giftAsks.isEmpty())

        row(list, 1).performClick()
        clickText(activity, "确定")
        // After confirming the friend's row, the screen closes itself.
        waitFor { activity.isFinishing }
        val ask = StandInServer.state.giftAsks.single()
        assertEquals(Triple(me.id, friend.id, 2), Triple(ask.fromId, ask.askId, ask.type))
    }

    @Test
    fun severalChatsAreDeletedAtOnce() {
        // "1380000041$it" gives 13800000411 to 13800000413, distinct from the phones in setUp.
        val ids = (1..3).map { addUser("1380000041$it", "U$it", "女").id }
        ids.forEach { hello(it) }
        val activity = Robolectric.buildActivity(MoreSelectConversationActivity::class.java).setup().get()
        val list = activity.binding.rvConversation
        assertEquals(3, (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)

        row(list, 0).performClick()
        // Rows are newest first, so row 0 is ids[2] and row 2 is ids[0]; selecting any row shows
        // the delete button.
        row(list, 2).performClick()
        assertEquals(View.VISIBLE, activity.binding.tvDelete.visibility)
        activity.binding.tvDelete.performClick()
        // Deleting closes the screen at once; the result is checked in the IM store below.
        assertTrue(activity.isFinishing)

        var left = emptyList<String>()
        V2TIMManager.getConversationManager().getConversationList(0, 50, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { left = t.conversationList.map { it.userID } }
            override fun onError(code: Int, desc: String?) {}
        })
        // Only ids[1], the unselected middle row, is left.
        assertEquals(listOf(ids[1].xinKey), left)
    }

    @Test
    fun theNextPageOfChatsIsAddedBelowTheFirst() {
        (1..51).forEach { hello(900000L + it) }
        // The 51 chats from ids 900001 to 900051 are one more than the first page of 50.
        val activity = Robolectric.buildActivity(MoreSelectConversationActivity::class.java).setup().get()
        val adapter = activity.binding.rvConversation.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(50, adapter.data.size)

        adapter.loadMoreModule.loadMoreToLoading()
        // After one idle of the main looper, the second page's single chat appears below the first
        // 50.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(51, adapter.data.size)
    }
}
