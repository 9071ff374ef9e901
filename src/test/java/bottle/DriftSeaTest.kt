/*
 * Drives the drift-bottle sea screen through Robolectric on a tall screen and checks two things:
 * what the views show, and what the shared `state` recorded from the app's requests. Each test
 * signs in a fresh number and seeds users and bottles in `state`. It then opens the sea with
 * `openSea` and waits with `waitFor` for loads to finish before it taps anything. After each tap
 * the test finds the resulting dialog with `popup` and checks that dialogs closed with `hasPopup`.
 * App-wide values such as `AppSettings.driftScreen` and `AppSettings.driftSkin` are read back to
 * see what a dialog saved, and `tearDown` signs out after every test.
 */
package bottle

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.AppConfig
import app.prefs.AppSettings
import ch.ielse.view.SwitchView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.BottleNumTipDialog
import com.lanvetra.xin.custom.dialog.bottle.DriftSkinBottomDialog
import com.lanvetra.xin.custom.dialog.bottle.DriftTagDialog
import com.lanvetra.xin.custom.dialog.bottle.FormBottleDialog
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog
import com.lanvetra.xin.custom.dialog.bottle.ScreenBottleDialog
import com.lanvetra.xin.custom.dialog.bottle.ScreenMatchDialog
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.ralvebex.base.view.dialog.remind.RemindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The drift sea tab and the dialogs it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class DriftSeaTest {
    @After
    fun tearDown() = signOut()

    @Test
    fun theSeaFloatsBottlesAndOnePickedUpIsReadLikedReportedAndThrownBack() {
        val me = signIn("13800000101")
        val her = addUser("13800000102", "小南", "女")
        val bottle = bottleFrom(her, "今晚的月亮真圆")
        val (activity, sea) = openSea()
        waitFor { sea.bottles[0] != null }
        // Only one bottle is seeded, so only the first slot fills: slot one is visible and slot
        // two stays gone.
        assertEquals(View.VISIBLE, sea.binding.ivBottle1.visibility)
        assertEquals(View.GONE, sea.binding.ivBottle2.visibility)

        // Tapping the net opens the bottle in the first slot. Its text is shown, `openedBy` holds
        // only the signed-in user, and the slot is emptied.
        tap(sea.binding.ivNet)
        val dialog = activity.popup<OpenBottleDialog>()
        assertEquals("今晚的月亮真圆", dialog.text(R.id.tv_content))
        assertEquals(setOf(me.id), bottle.openedBy)
        assertNull(sea.bottles[0])

        // Two quick taps on the thumb must still give exactly one `POST drift/thumb` in
        // `state.requests`. The count is checked only after a thumb has been stored.
        tap(dialog.findViewById(R.id.ic_thumb))
        tap(dialog.findViewById(R.id.ic_thumb))
        waitFor { bottle.thumbs.isNotEmpty() }
        assertEquals(1, state.requests.count { it == "POST drift/thumb" })

        // Reporting goes through a confirming `RemindDialog`. The single stored report names kind
        // "drift", the author as target and the bottle as item.
        tap(dialog.findViewById(R.id.iv_report))
        tap(activity.popup<RemindDialog>().findViewById(R.id.tv_yes))
        waitFor { state.reports.isNotEmpty() }
        assertEquals(listOf("drift", her.id, bottle.id), state.reports.single().let { listOf(it["kind"], it["target"], it["item"]) })

        // Throwing the bottle back closes the open dialog.
        tap(dialog.findViewById(R.id.tv_throw))
        assertFalse(activity.hasPopup<OpenBottleDialog>())
    }

    @Test
    fun aPickedUpBottleIsAnsweredOnlyAVipChatsWithItsAuthorAndARepeatedAnswerIsReported() {
        signIn("13800000111")
        // This is set before the sea loads. It is the only test here that sets
        // `needAnalysisPushData`, and the only one that checks `state.sameActions`.
        state.settings.needAnalysisPushData = true
        val her = addUser("13800000112", "小南", "女")
        val first = bottleFrom(her, "有人吗")
        listOf("在吗", "还在吗", "你好").forEach { bottleFrom(her, it) }
        val (activity, sea) = openSea()
        // Four bottles from one author fill slots 0 to 3. Waiting on the fourth slot makes sure
        // all of them are loaded before the first is tapped.
        waitFor { sea.bottles[3] != null }
        tap(sea.binding.ivBottle1)
        var dialog = activity.popup<OpenBottleDialog>()
        // Without VIP, the chat button leads to `VipDialog` while the bottle dialog stays open, so
        // the reply button on the same dialog can be tapped next.
        tap(dialog.findViewById(R.id.tv_chat))
        activity.popup<VipDialog>()

        tap(dialog.findViewById(R.id.tv_reply))
        val reply = activity.popup<DriftCommentDialog>()
        reply.findViewById<EditText>(R.id.et_content).setText("我在")
        tap(reply.findViewById(R.id.tv_reply))
        // A successful reply stores one comment tied to the first bottle, raises the author's
        // `driftUnRead` to 1 and closes the bottle dialog.
        waitFor { lastToast() == "回信成功" }
        assertEquals(listOf(first.id, "我在"), state.drift.comments.values.single().let { listOf(it.driftId, it.content) })
        assertEquals(1, her.driftUnRead)
        assertFalse(activity.hasPopup<OpenBottleDialog>())

        // Grants VIP on the server side to the first user in `state.users`. The chat button on the
        // next bottle must then start `ChatActivity` and close the dialog.
        state.users.values.first().vip = 1
        tap(sea.binding.ivBottle2)
        dialog = activity.popup()
        tap(dialog.findViewById(R.id.tv_chat))
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.hasPopup<OpenBottleDialog>())

        // the same answer to a third bottle is reported
        for ((n, bottle) in listOf(sea.binding.ivBottle3, sea.binding.ivBottle4).withIndex()) {
            tap(bottle)
            tap(activity.popup<OpenBottleDialog>().findViewById(R.id.tv_reply))
            activity.popup<DriftCommentDialog>().let { it.findViewById<EditText>(R.id.et_content).setText("我在"); tap(it.findViewById(R.id.tv_reply)) }
            waitFor { state.drift.comments.size == n + 2 }
        }
        // With the first reply counted, `comments.size` reaches 2 after the loop's n = 0 and 3
        // after n = 1. The single same-action record then carries type 2, the repeated text and a
        // count of 3.
        waitFor { state.sameActions.isNotEmpty() }
        assertEquals(listOf(2, "我在", 3), state.sameActions.single().let { listOf(it["type"], it["content"], it["num"]) })
    }

    @Test
    fun aBottleIsWrittenTaggedAndThrownAndBadTextIsRefused() {
        // The test starts with 10 coins so the paid tag can be afforded. After the throw the
        // balance is expected at 10 − 5 = 5.
        signIn("13800000121", coins = 10)
        val (activity, sea) = openSea()
        // No bottles are seeded, so the sea first reports that none are near. The dialog checks
        // only start once that load has ended.
        waitFor { lastToast() == "附近没有漂流瓶了,等会再捞吧.." }
        tap(sea.binding.ivAdd)
        val dialog = activity.popup<ThrowBottleDialog>()
        val text = dialog.findViewById<EditText>(R.id.et_content)
        // An empty throw only changes the hint, and 201 characters are refused with a toast. The
        // `single()` at the end confirms that neither attempt stored a bottle.
        tap(dialog.findViewById(R.id.tv_throw))
        assertEquals("还没有输入内容....", text.hint.toString())
        text.setText("长".repeat(201))
        tap(dialog.findViewById(R.id.tv_throw))
        assertEquals("信内容太长了....", lastToast())

        // The random button fills the text with one of the server's `drift.examples`. That text is
        // later expected as the thrown content.
        tap(dialog.findViewById(R.id.tv_random))
        waitFor { text.text.toString() in state.drift.examples }

        tap(dialog.findViewById(R.id.tv_tag))
        val tags = activity.popup<DriftTagDialog>()
        // The third tag row costs 5 coins and shows its own tip. Confirming leaves `infoList`
        // holding only tag id 3, which the thrown bottle later carries as `tagIds` "3".
        val rows = tags.findViewById<RecyclerView>(R.id.rv_list).rows(3)
        tap(rows[2].findViewById(R.id.ll_content))
        assertEquals(listOf("将消耗 5 个青友币", "让更多人先捞到"), listOf(tags.text(R.id.tv_canTip), tags.text(R.id.tv_info)))
        tap(tags.findViewById(R.id.tv_ok))
        assertEquals(listOf(3), dialog.infoList.map { it.id })

        // After the tap the anonymous switch reads off. `VipDialog` is looked for only after a 600
        // ms sleep, so it is expected to open after a delay.
        tap(dialog.findViewById<SwitchView>(R.id.mAnonymousSwitch))
        assertFalse(dialog.findViewById<SwitchView>(R.id.mAnonymousSwitch).v)
        Thread.sleep(600)
        activity.popup<VipDialog>()

        // A skin with id 3 is saved as the user's choice. The throw then fails with a
        // skin-unavailable toast and clears `AppSettings.driftSkin`, so the second throw goes
        // through without a skin.
        AppSettings.updateByUser("drift_skin", """{"id":3}""")
        tap(dialog.findViewById(R.id.tv_throw))
        waitFor { lastToast() == "漂流瓶皮肤不可用" }
        assertNull(AppSettings.driftSkin)
        tap(dialog.findViewById(R.id.tv_throw))
        waitFor { state.bottles.isNotEmpty() }
        val thrown = state.bottles.values.single()
        assertEquals(listOf(text.text.toString(), "3", false), listOf(thrown.content, thrown.tagIds, thrown.anonymous))
        assertEquals(5, state.users.values.first().qCoin)
        waitFor { lastToast() == "成功扔出" }
    }

    @Test
    fun aFilterIsSavedOnlyWhenUsableAndTheSeaReloadsWithIt() {
        signIn("13800000131", coins = 10)
        state.settings.showDriftScreen = true
        bottleFrom(addUser("13800000132", "小南", "女"), "女生的瓶子")
        bottleFrom(addUser("13800000133", "阿东", "男"), "男生的瓶子")
        val (activity, sea) = openSea()
        // Both bottles must be loaded, and the filter icon shown because `showDriftScreen` is on,
        // before the filter is opened.
        waitFor { sea.bottles[1] != null && sea.binding.ivScreen.visibility == View.VISIBLE }

        tap(sea.binding.ivScreen)
        val dialog = activity.popup<ScreenBottleDialog>()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_list)
        // Row 1 needs VIP. Its tip says so, OK is refused with a toast, and tapping the tip opens
        // `VipDialog`, all without saving a filter.
        tap(list.rows(3)[1].findViewById(R.id.ll_content))
        assertEquals("该标签不可用，需要会员权益，查看会员>>", dialog.text(R.id.tv_canTip))
        tap(dialog.findViewById(R.id.tv_ok))
        assertEquals("当前还不满足使用条件", lastToast())
        tap(dialog.findViewById(R.id.tv_canTip))
        activity.popup<VipDialog>()

        // Row 2 is usable and saves filter type 2. The sea reloads and keeps only the bottle of
        // the user added as "男", leaving slot 1 empty.
        tap(list.rows(3)[2].findViewById(R.id.ll_content))
        tap(dialog.findViewById(R.id.tv_ok))
        assertEquals(2, AppSettings.driftScreen!!.type)
        waitFor { sea.bottles[0]?.content == "男生的瓶子" }
        assertNull(sea.bottles[1])
    }

    @Test
    fun theMatchFilterKeepsItsOwnChoice() {
        signIn("13800000141")
        state.settings.showMatchScreen = true
        // The drift filter is preset to type 2, yet the match dialog's adapter starts at type 0.
        // Choosing row 1 then saves match type 2, and the drift type stays at 2.
        AppSettings.setDriftScreenType(app.model.TagRule().apply { type = 2 })
        // Function control is loaded and awaited before `MatchInfoActivity` is built. Only then is
        // its screen icon waited on.
        AppConfig.loadFunctionControl {}
        waitFor { AppConfig.functionControl != null }
        val activity = Robolectric.buildActivity(MatchInfoActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.iv_screen).visibility == View.VISIBLE }
        tap(activity.findViewById(R.id.iv_screen))
        val dialog = activity.popup<ScreenMatchDialog>()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_list).rows(3)
        assertEquals(0, dialog.screenAdapter.selected!!.type)
        tap(rows[1].findViewById(R.id.ll_content))
        tap(dialog.findViewById(R.id.tv_ok))
        assertEquals(2, AppSettings.getMatchScreen()!!.type)
        assertEquals(2, AppSettings.driftScreen!!.type)
        assertFalse(activity.hasPopup<ScreenMatchDialog>())
    }

    @Test
    fun anOwnedSkinIsWornAndALockedOneShowsWhereToGetIt() {
        signIn("13800000151")
        val (activity, sea) = openSea()
        tap(sea.binding.ivDriftSkin)
        var dialog = activity.popup<DriftSkinBottomDialog>()
        // Tapping the single wearable row equips skin id 1 and closes the sheet.
        tap(dialog.findViewById<RecyclerView>(R.id.rv_use).rows(1)[0])
        assertEquals(1, AppSettings.driftSkin!!.id)
        assertFalse(activity.hasPopup<DriftSkinBottomDialog>())

        tap(sea.binding.ivDriftSkin)
        dialog = activity.popup()
        // Of the two locked rows, the second is obtained with coins. Tapping it starts
        // `CoinActivity` and closes the sheet.
        val locked = dialog.findViewById<RecyclerView>(R.id.rv_no_use).rows(2)
        assertEquals("青友币兑换", locked[1].text(R.id.tv_info))
        tap(locked[1])
        assertEquals(CoinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.hasPopup<DriftSkinBottomDialog>())
    }

    @Test
    fun extraDrawsTipLeadsToCoinsAndTheRulesNoticeShowsTheServersText() {
        signIn("13800000161")
        // The server holds 0 extra draws while the cached user holds 2. The label reads 2 right
        // after opening, so at that point it reflects the cached value.
        state.extraDrifts[state.users.keys.first()] = 0
        cacheMe { extraDriftNum = 2 }
        val (activity, sea) = openSea()
        assertEquals("额外捞瓶: 2次", sea.binding.tvExtraDrift.text.toString())
        tap(sea.binding.tvExtraDrift)
        tap(activity.popup<BottleNumTipDialog>().findViewById(R.id.tv_coin_change))
        assertEquals(CoinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.hasPopup<BottleNumTipDialog>())

        // The rules dialog shows its title and tip text and closes on OK.
        tap(sea.binding.ivForm)
        val form = activity.popup<FormBottleDialog>()
        assertEquals(listOf("漂流瓶规则", "文明交流，违规内容会被举报处理"), listOf(form.text(R.id.tv_title), form.text(R.id.tv_tip)))
        tap(form.findViewById(R.id.tv_ok))
        assertFalse(activity.hasPopup<FormBottleDialog>())
    }
}
