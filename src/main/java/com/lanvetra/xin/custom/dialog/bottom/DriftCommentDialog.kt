/*
 * Bottom sheet for replying to a drift bottle, with an anonymous switch and a horizontal emoji
 * strip. j() wires the send button, swaps in a muted label and toast handler when the cached user
 * is banned from speaking, applies the initial anonymous mode and then attaches the switch
 * listener. setAnonymousMode() keeps the switch, reply label and tip line in step: a non-VIP user
 * with anonymity on gets a tip that opens the VIP popup, others get a random hint. Emoji taps go
 * to AppendTextLambda, and etContentOf() and anonymousSwitchOf() expose the input and switch.
 */
package com.lanvetra.xin.custom.dialog.bottom

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.AnonymousSwitchLookup
import app.chat.dialogs.AppendTextLambda
import app.chat.dialogs.EditContentLookup
import app.chat.dialogs.EmojiAdapter
import app.chat.dialogs.ListViewLookup
import app.chat.dialogs.MutedToastLambda
import app.chat.dialogs.ReplyTextLookup
import app.chat.dialogs.SendCommentLambda
import app.chat.dialogs.SwitchListener
import app.chat.dialogs.TipTextLookup
import app.common.hideKeyboard
import app.common.setOnClickHandler
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.AppUtils
import app.common.setTextColorRes
import ch.ielse.view.SwitchView
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog

/**
 * 漂流瓶回信弹窗
 */
@SuppressLint("ViewConstructor")
class DriftCommentDialog(
    activity: Activity?,
    val anonymous: Boolean,
    val onSend: (Boolean, String) -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_comment
    }

    private val tvReply: TextView by lazy { ReplyTextLookup(this)()!! }
    private val tvTip: TextView by lazy { TipTextLookup(this)()!! }
    private val mList: RecyclerView by lazy { ListViewLookup(this)()!! }
    private val etContent: EditText by lazy { EditContentLookup(this)()!! }
    /**
     * Created with the dialog, unlike the views, which are looked up lazily.
     */
    private val emojiAdapter = EmojiAdapter()
    private val anonymousSwitch: SwitchView by lazy { AnonymousSwitchLookup(this)()!! }
    fun etContentOf(): EditText = etContent
    fun anonymousSwitchOf(): SwitchView = anonymousSwitch

    override fun j() {
        // Set first and overwritten below for muted users, who get the toast handler instead.
        tvReply.setOnClickHandler(SendCommentLambda(this))
        if (UserCache.get()?.isBanWord() == true) {
            tvReply.text = "眩晕禁言中"
            tvReply.alpha = 0.5f
            tvReply.setOnClickHandler(MutedToastLambda(this))
        }
        //匿名回信开关
        setAnonymousMode(anonymous)
        // Runs after setAnonymousMode, so for anonymous bottles this text replaces the tip chosen
        // there, including the VIP prompt, while the colour and click handler set there stay.
        if (anonymous) {
            //匿名回复提示信息
            tvTip.text = "你的匿名漂流瓶，为你自动开启匿名回信"
        }
        // Attached after the initial setOpened call, so that call is made before any listener is
        // set.
        anonymousSwitch.setOnStateChangedListener(SwitchListener(this))
        //Emoji表情
        mList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mList.adapter = emojiAdapter
        // Fourteen fixed emoji, shown in this order.
        emojiAdapter.setList(
            listOf(
                "😁", "😂", "🤩", "🤭", "🤤",
                "😳", "😰", "❤️", "🐶", "🐱",
                "💖", "💣", "🌹", "💯"
            )
        )
        //设置点击事件
        emojiAdapter.onEmojiSelected = AppendTextLambda(this)
    }

    /**
     * Label priority is muted, then anonymous, then plain reply, and the tip's text, colour and
     * click handler are all reset on each call.
     */
    fun setAnonymousMode(isAnonymous: Boolean) {
        anonymousSwitch.setOpened(isAnonymous)
        // Muted users keep the muted label set in j(), along with the lowered alpha and the
        // toast handler.
        tvReply.text = if (UserCache.get()?.isBanWord() == true) {
            "眩晕禁言中"
        } else if (isAnonymous) {
            "匿名回信"
        } else {
            "回信"
        }
        // Example: anonymity on for a non-VIP user gives the pink VIP prompt; anonymity on for a
        // VIP, or anonymity off, gives one of two random hints.
        if (isAnonymous && !UserCache.isVip()) {
            //非会员提示
            tvTip.text = "匿名回信为会员功能，查看会员>>"
            tvTip.setTextColorRes(R.color.pink1)
            tvTip.setOnClickHandler {
                etContent.hideKeyboard()
                // With no tracked current activity, the tap does nothing.
                val activity = ActivityTracker.currentActivity ?: return@setOnClickHandler
                AppUtils.showCenterPopup(activity, VipDialog(activity, 14), true)
            }
        } else {
            //Tip提示
            tvTip.text = arrayOf(
                "不想对方打扰？开启匿名免打扰",
                "回信内容生动有趣可以提高回信率"
            ).random()
            tvTip.setTextColorRes(R.color.text_light)
            // The empty handler replaces the VIP-opening one, so a hint shown after switching
            // modes does not open the VIP popup.
            tvTip.setOnClickHandler { }
        }
    }

}
