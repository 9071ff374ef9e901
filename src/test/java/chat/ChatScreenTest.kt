/*
 * Opens `ChatActivity` on a peer and checks sending, receiving, custom message holders, menu
 * actions and gift combos against `V2TIMManager` and `StandInServer`. `setUp` starts the server,
 * points `ApiClient` at it and initialises the preference stores. It then creates two accounts,
 * signs in as the first and logs it into IM, keeping the second as `peer` and the first id in
 * `meId`. Tests deliver messages with `deliverIncoming` before or after opening the chat, then
 * read the chat view or build holders with `holderAt`. Asynchronous results are awaited with
 * `idleUntil`, which runs the main looper, and `endTest` resets shared state afterwards.
 */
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
import server.bans
import server.combos

/** The chat screen against the IM replacement and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * The other account, as the chat screen receives it in the "user" extra. Only its id and nick
     * are filled.
     */
    private lateinit var peer: User
    private var meId = 0L

    @Before
    fun setUp() {
        V2TIMManager.reset()
        ApiClient.refreshBaseAPI(StandInServer.start())
        val app = RuntimeEnvironment.getApplication()
        AuthManager.init(app)
        UserCache.init(app)
        AppSettings.init(app)
        val state = StandInServer.state
        // Only the first account gets a token, and that token goes into `AuthManager`. The second
        // account only gets the nick "Peer", which the title bar is later expected to show.
        val me = state.createAccount("13800000011")
        state.issueToken(me)
        val other = state.createAccount("13800000012")
        state.users[other.userId]!!.nick = "Peer"
        AuthManager.update(AccountInfo(token = me.token, userId = me.userId))
        V2TIMManager.getInstance().login(me.userId.xinKey, "sig", null)
        peer = User().apply { id = other.userId; nick = "Peer" }
        meId = me.userId
    }

    @After
    fun tearDown() = endTest()

    private fun text(s: String): V2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(s)

    /**
     * Polls for up to 5000 ms, idling the main looper and sleeping 20 ms between checks. It
     * returns quietly on timeout, so the assertion that follows is what reports a failure.
     */
    private fun idleUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun openSendReceiveCustomAndDice() {
        // Both chat services learn the center_tip type before any custom message arrives, so such
        // a message is later shown through `CenterTipMessageViewHolder`.
        TUIChatService.getInstance().addCustomMessageType("center_tip", CenterTipMessageBean::class.java)
        ClassicUIService.getInstance().addMessageType(CenterTipMessageBean::class.java, CenterTipMessageViewHolder::class.java, true)
        // This message is delivered before the screen opens, so it must show as loaded history.
        V2TIMManager.deliverIncoming(peer.id.xinKey, text("你好"))

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", peer)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val chatView = activity.chatFragment!!.chatView
        assertEquals("Peer", activity.binding.titleBar.tvTitle.text.toString())
        assertEquals(listOf("你好"), chatView.messages.map { it.textElem.text })

        // send text
        chatView.inputLayout.inputText.setText("在吗")
        chatView.inputLayout.sendButton.performClick()
        // A send clears the input and appends a message from self.
        assertEquals("", chatView.inputLayout.inputText.text.toString())
        assertTrue(chatView.messages.last().isSelf)
        // a banned word is not sent: the reminder shows instead
        chatView.inputLayout.inputText.setText("约炮吗")
        // A banned word shows the reminder exactly once and leaves the last message unchanged.
        // Idling lets the reminder attach before the window is searched.
        chatView.inputLayout.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "请文明言论\n内容可能包含一些敏感词", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, reminder.size)
        assertEquals("在吗", chatView.messages.last().textElem.text)

        // a reply through the IM replacement
        V2TIMManager.deliverIncoming(peer.id.xinKey, text("在的"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("你好", "在吗", "在的"), chatView.messages.map { it.textElem?.text })

        // a photo
        chatView.inputLayout.sendPhotoVideoMessage(listOf(Uri.parse("file:///sdcard/a.jpg")))
        // The picked file URI becomes an image element with that same path.
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, chatView.messages.last().elemType)
        assertEquals("file:///sdcard/a.jpg", chatView.messages.last().imageElem.path)

        // a custom center tip shown by its holder
        val data = """{"businessID":"center_tip","centerTip":{"info":"Ta关注了你"}}""".toByteArray()
        V2TIMManager.deliverIncoming(peer.id.xinKey, V2TIMManager.getMessageManager().createCustomMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        // The holder for the last position is built and bound by hand, in the same way `holderAt`
        // does it.
        val list = chatView.messageRecyclerView
        val adapter = list.adapter!!
        val last = adapter.itemCount - 1
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(last))
        adapter.bindViewHolder(holder, last)
        assertTrue(holder is CenterTipMessageViewHolder)
        assertEquals("Ta关注了你", holder.itemView.findViewById<TextView>(R.id.tv_info).text.toString())

        // the dice action of the 'more' panel asks the server to roll for this chat
        val panel = chatView.inputLayout.morePanel
        // The dice action is found by its label among the more panel's children. The cast fails if
        // any child is not a `Button`.
        val dice = (0 until panel.childCount).map { panel.getChildAt(it) as Button }.first { it.text == "骰子" }
        dice.performClick()
        // The roll is stored on the server for the peer, with a value from 1 to 6.
        idleUntil { StandInServer.state.diceRolls.isNotEmpty() }
        assertEquals(peer.id, StandInServer.state.diceRolls.single().toId)
        assertTrue(StandInServer.state.diceRolls.single().num in 1..6)
    }

    @Test
    fun guideStripHidesAndComesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", peer)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The guide strip starts shown with three entries. Hiding it records the shrink under the
        // peer id and shows the expand icon, which brings the strip back.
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
        // The callback is expected to have run by the time `remove` returns, since `done` is
        // checked straight after. `count` starts at -1, so an `onError` that leaves it unset also
        // fails the check for 0.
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

    private fun open(): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("user", peer)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    /**
     * Wraps a JSON string as a custom message; each payload below carries a `businessID`.
     */
    private fun custom(json: String) = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())

    /** Makes and binds the holder of the message at [position], as the list does when it scrolls there. */
    private fun holderAt(activity: ChatActivity, position: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val list = activity.chatFragment!!.chatView.messageRecyclerView
        val adapter = list.adapter!!
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    @Test
    fun theMenuGivesAGiftRemarksBombsAndBlocks() {
        (RuntimeEnvironment.getApplication() as com.lanvetra.xin.App).initSdks()
        // Sets credit 100 with one ban word, and one bomb on the server. `showGiveVip` and a fresh
        // function-control load are set up before the screen opens.
        UserCache.update(app.model.CreditInfo().apply { id = meId; creditValue = 100; banWordCount = 1 })
        StandInServer.state.bombs[meId] = 1
        StandInServer.state.settings.showGiveVip = true
        app.chat.action.AppConfig.functionControl = null
        app.chat.action.AppConfig.loadFunctionControl {}
        idleUntil { app.chat.action.AppConfig.functionControl != null }
        val activity = open()
        // Each menu call taps the right title button, then the item by its text through
        // `clickText`.
        val menu = { item: String -> activity.binding.titleBar.btnRight.performClick(); clickText(activity, item) }

        menu("赠送会员")
        clickText(activity, "确定")
        // Gift VIP leads through a confirm to a `VipDialog`. It is taken as the last child of the
        // content view and dismissed.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        (content.getChildAt(content.childCount - 1) as com.lanvetra.xin.custom.dialog.vip.VipDialog).dismiss()

        menu("举报")
        assertEquals(com.lanvetra.xin.view.report.user.ReportUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        menu("赠送礼物")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("chat") is gift.GiftDialog)

        // The remark is saved on the server for this pair. `StatusUpdater.nickRemarks` is waited
        // on, then reset to null because it is a shared field.
        menu("昵称备注")
        activity.findViewById<android.widget.EditText>(R.id.et_content).setText("老同学")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { app.status.StatusUpdater.nickRemarks != null }
        assertEquals("老同学", StandInServer.state.remarks[meId]?.get(peer.id))
        app.status.StatusUpdater.nickRemarks = null

        activity.user.creditValue = 300  // far above twice our own: no bomb
        menu("丢炸弹(剩余1次)")
        clickText(activity, "确定")
        assertTrue("POST user/banWord" !in StandInServer.state.requests)
        // At 150 the peer's credit is under twice our 100, so the bomb goes through. The server
        // count drops from 1 to 0 and the cached `banWordCount` from 1 to 0. A ban on the peer is
        // stored, and the floating tip hides within 1600 ms.
        activity.user.creditValue = 150
        menu("丢炸弹(剩余1次)")
        activity.findViewById<View>(R.id.mYesText).performClick()
        idleUntil { app.chat.action.FloatingTipHandler.isShowing }
        assertEquals(0, StandInServer.state.bombs[meId])
        assertEquals(0, UserCache.get()!!.banWordCount)
        assertTrue(StandInServer.state.bans.any { it.first == peer.id })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        assertTrue(!app.chat.action.FloatingTipHandler.isShowing)

        // Blocking confirms through `tv_yes`, finishes the activity, stores the pair in `blacks`
        // and shows the success toast.
        menu("拉黑")
        activity.findViewById<View>(R.id.tv_yes).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(StandInServer.state.blacks.any { it.ownerId == meId && it.blackUserId == peer.id })
        idleUntil { lastToast() == "拉黑成功" }
        assertEquals("拉黑成功", lastToast())
    }

    @Test
    fun customMessagesShowThroughTheirHolders() {
        (RuntimeEnvironment.getApplication() as com.lanvetra.xin.App).initSdks()
        val key = peer.id.xinKey
        // The three messages are delivered before opening, so they sit at positions 0, 1 and 2 in
        // arrival order.
        V2TIMManager.deliverIncoming(key, custom("""{"businessID":"dice_game","diceGame":{"num":4},"disPlay":"[骰子]"}"""))
        V2TIMManager.deliverIncoming(key, custom("""{"businessID":"user_recommend","userRecommend":{"nick":"Peer","info":"请求赠送青友币","recommend":"去赠送","tag":"askCoin"}}"""))
        V2TIMManager.deliverIncoming(key, custom("""{"businessID":"web_link","webLink":{"title":"活动","info":"点开看看","linkStr":"查看","linkUrl":"https://example.org/a"}}"""))
        val activity = open()

        val dice = holderAt(activity, 0)
        assertTrue(dice is com.lanvetra.xin.config.message.viewholder.DiceMessageViewHolder)
        // The dice view's animation has 21 frames. Re-parsing the stored first message gives a
        // dice bean whose `diceGame.first` is false.
        val frames = (dice.itemView.findViewById<com.lanvetra.xin.custom.view.RandomDiceView>(R.id.rdv_dice).binding.ivDice.drawable as android.graphics.drawable.AnimationDrawable).numberOfFrames
        assertEquals(21, frames)
        val again = com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser.parseMessage(activity.chatFragment!!.chatView.messages[0]) as app.chat.message.DiceOrderMessageBean
        assertEquals(false, again.customData!!.diceGame!!.first)

        val recommend = holderAt(activity, 1).itemView
        assertEquals("请求赠送青友币", recommend.findViewById<TextView>(R.id.tv_info).text.toString())
        // Tapping the askCoin recommendation opens `BuyCoinSheet`, and the web link's button
        // starts `MyWebActivity`.
        app.view.ClickGuard.lastClickTime = 0
        recommend.findViewById<View>(R.id.cl_back).performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.chat.dialogs.BuyCoinSheet)

        val link = holderAt(activity, 2).itemView
        assertEquals("活动", link.findViewById<TextView>(R.id.tv_title).text.toString())
        app.view.ClickGuard.lastClickTime = 0
        link.findViewById<View>(R.id.tv_go).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(com.lanvetra.xin.view.common.MyWebActivity::class.java.name, web.component!!.className)
    }

    @Test
    fun aGiftJustSentCanBeComboedUntilTheCoinsRunOut() {
        (RuntimeEnvironment.getApplication() as com.lanvetra.xin.App).initSdks()
        val state = StandInServer.state
        // The server and the cache both hold 15 coins, and the gift costs 10. One combo therefore
        // leaves 5, and a second cannot be paid.
        state.users[meId]!!.qCoin = 15
        // The record id is one past the current count of given gifts. The gift message carries
        // that same id, and `combos` is later checked under it.
        val record = state.giftsGiven.size + 1L
        state.giftsGiven += server.ServerState.GiftGiven(record, meId, peer.id, 1, state.now(), "chat")
        UserCache.update(app.model.CreditInfo().apply { id = meId; qCoin = 15 })
        val gift = """{"businessID":"give_gift","giveGift":{"giftId":1,"name":"玫瑰","num":1,"coin":10,"type":1,"recordId":$record,"time":${state.now()}}}"""
        // Sent as the signed-in user before the screen opens, so it is the message at position 0.
        V2TIMManager.getMessageManager().sendMessage(custom(gift), peer.id.xinKey, null, 0, false, null, null)
        val activity = open()

        val holder = holderAt(activity, 0).itemView
        assertEquals("1 × ", holder.findViewById<TextView>(R.id.tv_name_left).text.toString())
        // After one combo the test waits for 15 − 10 = 5 on both sides. The label goes from "1 × "
        // to "2 × ", and one combo is recorded under the record id.
        holder.findViewById<View>(R.id.tv_combo).performClick()
        idleUntil { UserCache.get()!!.qCoin == 5 }
        assertEquals(5, state.users[meId]!!.qCoin)
        assertEquals("2 × ", holder.findViewById<TextView>(R.id.tv_name_left).text.toString())
        assertEquals(1, state.combos[record])

        // With 5 coins left, a second combo opens `BuyCoinSheet` instead.
        holder.findViewById<View>(R.id.tv_combo).performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.chat.dialogs.BuyCoinSheet)
    }
}

/** Clicks the last text view (a popup's row or button) whose text is [text] in the activity's window. */
fun clickText(activity: android.app.Activity, text: String) {
    // Idles first so that popups queued by the previous click are attached before the search.
    shadowOf(Looper.getMainLooper()).idle()
    val found = ArrayList<TextView>()
    fun walk(v: View) {
        // The walk is depth-first in child order and keeps only shown views, so later-added
        // windows and popups come last among the matches.
        if (v is TextView && v.text.toString() == text && v.isShown) found += v
        if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    // `last()` throws `NoSuchElementException` when nothing matches. The idle that follows lets
    // the click's effects run.
    found.last().performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the last toast, shown through the app's toast window once the SDKs are set up, else a system toast. */
fun lastToast(): String? = (toast.ToastUtils.toast?.view as? TextView)?.text?.toString()
    ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Ends a test as a fresh process would: the IM replacement emptied, the toast set-up of App.initSdks undone, the server stopped. */
fun endTest() {
    V2TIMManager.reset()
    toast.ToastUtils.strategy = null
    toast.ToastUtils.toast = null
    // Cleared so that a test waiting for `functionControl` to be non-null cannot pass on a value
    // loaded by an earlier test.
    app.chat.action.AppConfig.functionControl = null
    StandInServer.stop()
}
