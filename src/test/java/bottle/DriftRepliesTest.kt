/*
 * Checks the replies to the user's bottles on DriftRemindActivity and the user's own bottles on
 * DriftSelfActivity, with data written straight into StandInServer's state. Replies are built by
 * reply and list entries are chosen by pick. Each test opens the screen, from the sea tab's intent
 * where the path matters, and taps rows and popups. It then waits on server state or the adapter
 * and checks both sides.
 */
package bottle

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCache
import app.drift.DriftFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.DriftSelfMoreDialog
import com.lanvetra.xin.custom.dialog.bottle.EditBottleStatusDialog
import com.lanvetra.xin.custom.dialog.bottom.CoinHelloDialog
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.HomeActivity
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity
import com.lanvetra.xin.view.home.feature.self.DriftSelfActivity
import com.lxj.xpopup.impl.BottomListPopupView
import com.ralvebex.base.view.dialog.remind.RemindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.DriftState
import server.Profile
import server.ServerState

/** Replies to my bottles (DriftRemindActivity) and my own bottles (DriftSelfActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class DriftRepliesTest {
    @After
    fun tearDown() = signOut()

    /**
     * Each reply is dated 60 seconds before the server's now, takes the next comment id and is
     * stored in the server's comment map.
     */
    private fun reply(from: Profile, to: ServerState.Bottle, text: String, anonymous: Boolean = false) =
        DriftState.Comment(state.drift.nextCommentId++, to.id, from.id, text, null, null, anonymous, state.now() - 60)
            .also { state.drift.comments[it.id] = it }

    /**
     * The bottom list's first child holds the entries as TextViews. first throws if no entry
     * matches the text.
     */
    private fun pick(text: String, activity: android.app.Activity) {
        val list = activity.popup<BottomListPopupView>().getChildAt(0) as ViewGroup
        tap((0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == text })
    }

    @Test
    fun repliesAreListedFromTheSeaAnsweredAndAnAnonymousOneGreeted() {
        val me = signIn("13800000201")
        val mine = bottleFrom(me, "我的瓶子")
        reply(addUser("13800000202", "小南", "女"), mine, "你好")
        val him = addUser("13800000203", "阿东", "男")
        val secret = reply(him, mine, "猜猜我是谁", anonymous = true)
        val (sea, tab) = openSea()
        tap(tab.binding.ivRemind)
        // The reply screen is built from the intent the sea tab started, so the test also covers
        // the path the tab uses.
        val activity = Robolectric.buildActivity(DriftRemindActivity::class.java, shadowOf(sea).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        val rows = list.rows(2)
        // The anonymous reply, added second, heads the list.
        assertEquals(listOf("猜猜我是谁", "你好"), rows.take(2).map { it.text(R.id.tv_self_comment) })
        // An anonymous reply offers no chat button. On the named reply, chat leads to the VIP
        // dialog.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.tv_chat).visibility)
        tap(rows[1].findViewById(R.id.tv_chat))
        activity.popup<VipDialog>()

        tap(rows[0].findViewById(R.id.tv_reply))
        val dialog = activity.popup<DriftCommentDialog>()
        dialog.findViewById<EditText>(R.id.et_content).setText("是你吗")
        tap(dialog.findViewById(R.id.tv_reply))
        waitFor { lastToast() == "回信成功" }
        val answer = state.drift.comments.values.last()
        // The answer belongs to the bottle and points at the anonymous reply and its hidden
        // author.
        assertEquals(listOf(mine.id, "是你吗", secret.id, him.id), listOf(answer.driftId, answer.content, answer.replyId, answer.replyUserId))

        // The answered row later shows the answer text, and its hello button opens
        // CoinHelloDialog.
        waitFor { list.rows(1)[0].text(R.id.tv_other_comment2) == "是你吗" }
        tap(list.rows(1)[0].findViewById(R.id.tv_hello))
        activity.popup<CoinHelloDialog>()
    }

    @Test
    fun theSeaAndItsTabCountNewRepliesAndBothClearWhenTheyAreOpened() {
        val me = signIn("13800000231").apply { driftUnRead = 2 }
        cacheMe()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        val badge = home.findViewById<TextView>(R.id.tv_feature_notify)
        // The sea fragment counts only once its data has loaded.
        val tab = { home.supportFragmentManager.fragments.filterIsInstance<DriftFragment>().firstOrNull()?.takeIf { it.dataLoaded } }
        // The wait also needs at least two user/info requests, so the counts are checked after
        // both have been made.
        waitFor { badge.text.toString() == "2" && tab()?.binding?.tvRemind?.text.toString() == "2" && state.requests.count { it == "POST user/info" } >= 2 }
        val sea = tab()!!
        tap(sea.binding.ivRemind)
        // Opening the replies hides both counts and zeroes the cached unread count straight away.
        // The server count is waited on only after DriftRemindActivity has been built.
        assertEquals(listOf(View.GONE, View.GONE), listOf(badge.visibility, sea.binding.tvRemind.visibility))
        assertEquals(0, UserCache.get()!!.driftUnRead)
        Robolectric.buildActivity(DriftRemindActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitFor { me.driftUnRead == 0 }
        screen.pause().stop().destroy()
    }

    @Test
    fun aReplyIsReportedItsAnonymousAuthorBlockedAndTheReplyDeleted() {
        val me = signIn("13800000211")
        val mine = bottleFrom(me, "我的瓶子")
        val him = addUser("13800000212", "阿东", "男")
        val comment = reply(him, mine, "骚扰你", anonymous = true)
        val activity = Robolectric.buildActivity(DriftRemindActivity::class.java).setup().get()
        val row = activity.findViewById<RecyclerView>(R.id.rv_list).rows(1)[0]

        // Tapping the reply text opens the bottom list; each entry is then confirmed through a
        // remind dialog.
        tap(row.findViewById(R.id.tv_self_comment))
        pick(activity.getString(R.string.text_report), activity)
        tap(activity.popup<RemindDialog>().findViewById(R.id.tv_yes))
        waitFor { state.reports.isNotEmpty() }
        assertEquals(listOf("driftComment", him.id, comment.id), state.reports.single().let { listOf(it["kind"], it["target"], it["item"]) })

        tap(row.findViewById(R.id.tv_self_comment))
        pick("拉黑用户", activity)
        tap(activity.popup<RemindDialog>().findViewById(R.id.tv_yes))
        waitFor { state.blacks.isNotEmpty() }
        // The block is stored with the owner, the author and anonymous set to 1.
        assertEquals("${me.id} ${him.id} 1", state.blacks.single().let { "${it.ownerId} ${it.blackUserId} ${it.anonymous}" })

        tap(row.findViewById(R.id.ll_drift))
        assertEquals("我的漂流瓶", activity.popup<EditBottleStatusDialog>().text(R.id.tv_title))

        tap(row.findViewById(R.id.tv_delete))
        waitFor { activity.adapter.items.isEmpty() }
        // Deleting empties the list and marks the server's comment with status -1.
        assertEquals(-1, comment.status)
    }

    @Test
    fun myBottlesArePagedAndOneIsTakenOutOfTheSeaAndAnotherDeleted() {
        val me = signIn("13800000221")
        // Twelve bottles are created in order. The newest, "瓶子12", is listed first and is the only
        // one with a like.
        val bottles = (1..12).map { bottleFrom(me, "瓶子$it") }
        bottles.last().thumbs += 1L
        val (sea, tab) = openSea()
        tap(tab.binding.ivSelf)
        val activity = Robolectric.buildActivity(DriftSelfActivity::class.java, shadowOf(sea).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_drift)
        // The first page fills 10 rows. Loading more brings the list to 12 and ends paging on page
        // 2.
        assertEquals("瓶子12", list.rows(10)[0].text(R.id.tv_content))
        waitFor { activity.adapter.data.size == 12 }
        val rows = { list.rows(12) }
        rows()
        waitFor { activity.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(2, activity.page)

        tap(rows()[0].findViewById(R.id.ll_thumb))
        assertEquals("共1人点赞", lastToast())

        tap(rows()[0].findViewById(R.id.iv_more))
        // Taking the first bottle out of the sea shows its tv_skin mark and sets its server status
        // to -1.
        tap(activity.popup<DriftSelfMoreDialog>().findViewById(R.id.tv_skin))
        waitFor { rows()[0].findViewById<View>(R.id.tv_skin).visibility == View.VISIBLE }
        assertEquals(-1, bottles.last().status)

        // Row 1 is "瓶子11", which is bottles[10]. Deleting it leaves 11 rows and sets its server
        // status to -2.
        tap(rows()[1].findViewById(R.id.iv_more))
        tap(activity.popup<DriftSelfMoreDialog>().findViewById(R.id.tv_delete))
        waitFor { activity.adapter.data.size == 11 }
        assertTrue(activity.adapter.data.none { it.content == "瓶子11" })
        assertEquals(-2, bottles[10].status)
    }
}
