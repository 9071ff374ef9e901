/*
 * Drives the Message tab's ConversationFragment under Robolectric, with conversations seeded
 * through V2TIMManager and profiles served by StandInServer. Each test signs in, logs into IM
 * under the user's xinKey and seeds conversations by delivering or sending messages. It then hosts
 * the fragment in a bare AppCompatActivity. Because the rows depend on a profile lookup ("POST
 * user/ids") that finishes later, every check polls with waitFor. Assertions read the adapter's
 * data list, and rows are laid out on demand only when a row's views must be clicked or read.
 * setUp resets the IM manager and tearDown calls endTest, so each test counts only the
 * conversations it seeds itself.
 */
package chat

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat.ConversationItem
import app.util.xinKey
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity
import com.lanvetra.xin.view.home.mine.wink.WinkMatchActivity
import app.im.ConversationListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import conversation.ConversationFragment
import home.addUser
import home.signIn
import home.waitFor
import model.User
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The Message tab: rows from the IM store with the partners' profiles, cards, pin, delete, paging. */
@RunWith(RobolectricTestRunner::class)
class ConversationTabTest {
    /**
     * Runs before every test, so row counts such as "size == 2" depend only on messages this test
     * delivers.
     */
    @Before
    fun setUp() = V2TIMManager.reset()

    @After
    fun tearDown() = endTest()

    /**
     * Builds a text message through the message manager; callers may set cloudCustomData on it
     * before sending.
     */
    private fun text(s: String) = V2TIMManager.getMessageManager().createTextMessage(s)

    /**
     * commitNow runs the transaction synchronously, so the fragment's binding and adapter exist as
     * soon as this returns. The activity is returned too, because started activities and dialogs
     * are looked up through it.
     */
    private fun openTab(): Pair<AppCompatActivity, ConversationFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ConversationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Reads the adapter's backing list rather than views, so rows below the laid-out area can
     * still be checked. The cast expects the list's adapter to be a ConversationAdapter.
     */
    private fun rows(f: ConversationFragment): List<ConversationItem> =
        (f.binding.rvConversation.adapter as conversation.ConversationAdapter).data

    /**
     * Measures and lays out the list at 1000 by 4000 so that view holders get bound. A row that
     * gets no holder makes the !! throw.
     */
    private fun rowView(f: ConversationFragment, i: Int): View {
        val rv = f.binding.rvConversation
        rv.measure(1000, 4000); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun listsConversationsWithProfilesPinsDeletesAndFollowsNewMessages() {
        val me = signIn("13800000101", "我", "男")
        val a = addUser("13800000102", "小A", "女")
        val b = addUser("13800000103", "小B", "女")
        val c = addUser("13800000104", "小C", "女")
        // Records a visit from c to me stamped now; the visitor card is later expected to read
        // "刚刚来访".
        StandInServer.state.looks += Triple(c.id, me.id, StandInServer.state.now())
        (RuntimeEnvironment.getApplication() as App).initSdks()
        // Logs in under the signed-in user's xinKey; nothing here checks the "sig" value.
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
        V2TIMManager.deliverIncoming(a.id.xinKey, text("你好"))
        // b's message arrives after a's, which is why the newest-first order expected below is 小B,
        // then 小A.
        V2TIMManager.deliverIncoming(b.id.xinKey, text("在吗"))
        val hello = text("你好呀").apply { cloudCustomData = "isHello" }  // a greeting still unanswered: not listed
        // The greeting goes to a fresh fifth user, D. Because it is marked "isHello" and D never
        // answers, D's conversation must not become a third row.
        V2TIMManager.getMessageManager().sendMessage(hello, addUser("13800000105", "小D", "女").id.xinKey, null, 0, false, null, null)

        val (activity, f) = openTab()
        // Waits for the rows and the visitor card together, since profiles and looks both arrive
        // asynchronously.
        waitFor { rows(f).size == 2 && f.binding.tvLook.text == "刚刚来访" }
        assertEquals(listOf("小B", "小A"), rows(f).map { it.info.nick })
        // The partners' nicks come from at least one "POST user/ids" call to the server.
        assertTrue("POST user/ids" in StandInServer.state.requests)
        // Row 0 is b's conversation, so its preview shows b's last message.
        assertEquals("在吗", rowView(f, 0).findViewById<TextView>(R.id.tv_info).text.toString())

        // pin the lower row: it moves to the top and the IM store keeps it pinned
        rowView(f, 1).findViewById<View>(R.id.tv_top).performClick()
        // Pinning row 1 (a) must both move a to the top and set isPinned on the conversation
        // itself.
        waitFor { rows(f)[0].info.id == a.id && rows(f)[0].conversation.isPinned }
        // Once pinned, the same button's label changes; clicking it again unpins the row.
        assertEquals("取消\n置顶", rowView(f, 0).findViewById<TextView>(R.id.tv_top).text.toString())
        rowView(f, 0).findViewById<View>(R.id.tv_top).performClick()
        waitFor { !rows(f)[0].conversation.isPinned }

        // a new message from a new partner adds a row
        V2TIMManager.deliverIncoming(c.id.xinKey, text("嗨"))
        // A first message from c, a partner not yet listed, must grow the list from 2 rows to 3
        // without a reopen.
        waitFor { rows(f).size == 3 }
        assertTrue(rows(f).any { it.info.nick == "小C" })

        // delete a row after confirming
        val bId = b.id
        // b's position is looked up by id, because pinning, unpinning and c's new row change the
        // order.
        val bRow = rows(f).indexOfFirst { it.info.id == bId }
        rowView(f, bRow).findViewById<View>(R.id.tv_delete).performClick()
        // Idling the main looper lets the confirmation raised by the delete click appear before
        // its tv_yes button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<View>(R.id.tv_yes).performClick()
        waitFor { rows(f).none { it.info.id == bId } }

        // a row opens the chat with its partner
        rowView(f, 0).findViewById<View>(R.id.cl_content).performClick()
        // nextStartedActivity consumes the intent, so the later card checks see only their own
        // launches.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The partner travels as a Serializable "user" extra whose id matches the clicked row's
        // profile.
        assertEquals(rows(f)[0].info.id, (chat.getSerializableExtra("user") as User).id)
        // Builds the chat screen from that same intent. Its title must show the row's nick, and
        // its chatId must equal the conversation's userID.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get()
        assertEquals(rows(f)[0].info.nick, screen.binding.titleBar.tvTitle.text.toString())
        assertEquals(rows(f)[0].conversation.userID, screen.chatFragment!!.chatView.chatId)

        // the wink and visitor cards
        app.view.ClickGuard.lastClickTime = 0
        // Each card click follows a zeroed ClickGuard.lastClickTime, so an earlier click's time
        // cannot affect whether the card opens its screen.
        f.binding.clWink.performClick()
        assertEquals(WinkMatchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        app.view.ClickGuard.lastClickTime = 0
        f.binding.clLook.performClick()
        assertEquals(ZenvaNoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun refreshAndPagingLoadEveryConversation() {
        val me = signIn("13800000201", "我", "男")
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
        // "%02d" pads the index, so the phones run from 13900000201 to 13900000255 and never
        // collide.
        val peers = (1..55).map { addUser("139000002%02d".format(it), "U$it", "女") }
        peers.forEach { V2TIMManager.deliverIncoming(it.id.xinKey, text("hi")) }

        val (_, f) = openTab()
        // The first load stops at 50 rows; the next line then asks the adapter for its next page.
        waitFor { rows(f).size == 50 }
        (f.binding.rvConversation.adapter as conversation.ConversationAdapter).loadMoreModule.loadMoreToLoading()
        // The second page adds the remaining 5 conversations.
        waitFor { rows(f).size == 55 }

        // A refresh reloads from the start, so the list shrinks back to 50 after holding 55.
        f.binding.srlConversation.autoRefresh()
        // At least three profile requests are expected: the first page, the next page and the
        // refresh.
        waitFor { StandInServer.state.requests.count { it == "POST user/ids" } >= 3 }
        waitFor { rows(f).size == 50 }
    }

    @Test
    fun aBatchOfNewConversationsListsTheOrdinaryOnesButNoUnansweredGreeting() {
        val me = signIn("13800000301", "我", "男")
        V2TIMManager.getInstance().login(me.id.xinKey, "sig", null)
        val a = addUser("13800000302", "小A", "女")
        V2TIMManager.deliverIncoming(a.id.xinKey, text("你好"))
        val (_, f) = openTab()
        waitFor { rows(f).size == 1 }

        val c = addUser("13800000303", "小C", "女")
        V2TIMManager.deliverIncoming(c.id.xinKey, text("嗨"))
        val hello = text("你好呀").apply { cloudCustomData = "isHello" }
        V2TIMManager.getMessageManager().sendMessage(hello, addUser("13800000304", "小D", "女").id.xinKey, null, 0, false, null, null)
        // The next lines read `all` right away, so this expects onSuccess to run before
        // getConversationList returns.
        var all = listOf<V2TIMConversation>()
        V2TIMManager.getConversationManager().getConversationList(0, 50, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) { all = result.conversationList }
            override fun onError(code: Int, desc: String?) {}
        })
        // Drops a, who is already listed, and sorts by "userID != c". c's key is false and sorts
        // first, so the batch is c's conversation followed by D's greeting.
        ConversationListener().onNewConversation(all.filter { it.userID != a.id.xinKey }.sortedBy { it.userID != c.id.xinKey }.toMutableList())
        // At least two rows are awaited. The sorted nicks must then be exactly 小A and 小C: no row
        // for D and no duplicate.
        waitFor { rows(f).size >= 2 }
        assertEquals(listOf("小A", "小C"), rows(f).map { it.info.nick }.sorted())
    }
}
