/*
 * Shows a gift message with its image, name and count. For the sender's own recent gifts it also
 * offers a combo button that sends the same gift again. Combo clicks go through the shared
 * GiftComboSender: this holder reads its isSending flag and updates its comboCount. The batch is
 * then either sent at once or handed to an async task, with onCombo raising the shown count and
 * onEnd hiding the button. Messages from others show the count on the right and have no button.
 */
package com.lanvetra.xin.config.message.viewholder

import android.view.animation.AnimationUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.action.DoAsyncTask
import app.chat.action.GiftComboSender
import app.async.WeakTaskRunner
import app.common.hidden
import app.common.logDebug
import app.common.logDefault
import app.common.setOnClickHandler
import app.common.showToast
import app.common.visible
import app.chat.dialogs.BuyCoinSheet
import app.chat.message.GiftOrderMessageBean
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.AppUtils
import com.lanvetra.xin.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import java.util.Date

class GiftMessageViewHolder(view: View?) :MessageContentHolder<GiftOrderMessageBean>(view) {

    /**
     * Reset on each bind; otherwise only grows, because onCombo keeps the larger value, so the
     * shown count never drops for one message.
     */
    private var maxCombo = 0

    private val iv_url: ImageView? by lazy { view?.findViewById(R.id.iv_url) }

    private val tvName: TextView? by lazy { view?.findViewById(R.id.tv_name) }

    private val tvCombo: TextView? by lazy { view?.findViewById(R.id.tv_combo) }

    private val tv_num_left: TextView? by lazy { view?.findViewById(R.id.tv_name_left) }

    private val tv_num_right: TextView? by lazy { view?.findViewById(R.id.tv_name_right) }

    override fun getVariableLayout() = R.layout.item_chat_gift

    override fun layoutVariableViews(message: GiftOrderMessageBean?, position: Int) {
        run {
        if (message == null) return@run
        val giveGift = message.customData?.giveGift
        logDebug("alex_i","消息更新" + giveGift?.num)
        iv_url?.let {
            AppUtils.loadAvatar(it, giveGift?.url)
        }

        tvName?.text = giveGift?.name
        if (message.isSelf) {
            // Only own messages reset it, since only they can combo.
            maxCombo = 0
            tv_num_left?.visible()
            tv_num_left?.text = giveGift?.num.toString() + " × "
            tv_num_right?.hidden(false)


                // 判断当前时间和消息时间相差的大小
                val nowTime = Date().time / 1000
                // Times are in seconds. For example, now 1000 and gift time 965 differ by 35, so
                // the button is hidden. A missing time counts as 0, which also hides it.
                if ((nowTime - (giveGift?.time ?: 0)) > 30){
                    tvCombo?.clearAnimation()
                    tvCombo?.hidden(false)
                } else{
                    tvCombo?.visible()

                    tvCombo?.setOnClickHandler {
                        val gift = message.customData?.giveGift ?: return@setOnClickHandler
                        val sendMessId =  message.userId
                        // Shows num plus combo and never goes below an earlier value; for example,
                        // num 1 and combo 3 show "4 × ".
                        val onCombo: (Int) -> Unit = { combo ->
                            logDefault(maxCombo.toString())
                            maxCombo = Math.max((message.customData?.giveGift?.num ?: 1) + combo, maxCombo)
                            logDefault(maxCombo.toString())
                            tv_num_left?.text = "$maxCombo × "
                        }
                        val onEnd: () -> Unit = {
                            tvCombo?.clearAnimation()
                            tvCombo?.hidden(false)
                        }
                        // While a send is in progress, clicks do nothing.
                        if (!GiftComboSender.isSending) {
                            val clickTime = Date().time / 1000
                            // The 30-second window is checked again at click time, because the
                            // button can stay on screen after it has passed.
                            if (clickTime - (gift.time ?: 0L) > 30L) {
                                GiftComboSender.showToast("连击时间已过")
                                onEnd()
                            } else {
                                // The shared counter rises on every click that reaches here, even
                                // when the balance check below fails.
                                val count = GiftComboSender.comboCount + 1
                                GiftComboSender.comboCount = count
                                val coins = UserCache.get()?.qCoin ?: 0
                                // Compares coins with the cost of all counted gifts; for example,
                                // coin 10 and count 3 need 30. A missing price counts as 1.
                                if (coins < (gift.coin ?: 1) * count) {
                                    // 金币不足，弹出充值
                                    ActivityTracker.currentActivity?.let {
                                        BuyCoinSheet(it, null).show()
                                    }
                                } else {
                                    val balance = UserCache.get()?.qCoin ?: 0
                                    // 余额不够下一次连击或已达5连击时直接发送
                                    if (balance < (count + 1) * (gift.coin ?: 1)) {
                                        onCombo(count)
                                        GiftComboSender.sendGiftCombo(gift, sendMessId, count, onEnd)
                                    } else if (count >= 5) {
                                        onCombo(count)
                                        GiftComboSender.sendGiftCombo(gift, sendMessId, count, onEnd)
                                    } else {
                                        // Otherwise the count, callbacks, gift and sender id are
                                        // passed to a DoAsyncTask run by WeakTaskRunner with
                                        // GiftComboSender, and nothing is sent here.
                                        WeakTaskRunner.runAsync(GiftComboSender, DoAsyncTask(count, onCombo, gift, sendMessId, onEnd))
                                    }
                                }
                            }
                        }
                    }

                    // Animations run only while a current activity exists. The count and the combo
                    // button each get a freshly loaded animation.
                    ActivityTracker.currentActivity?.let { context ->
                        val animation = AnimationUtils.loadAnimation(context,R.anim.anim_gift_number)
                        tv_num_left?.animation =animation
                        animation.start()

                        val animCombo = AnimationUtils.loadAnimation(context,R.anim.anim_gift_combo)
                        tvCombo?.animation =animCombo
                        animCombo.start()
                    }
                }

        } else {
            // Messages from others never show the combo button.
            tv_num_right?.visible()
            tv_num_right?.text = " × " + giveGift?.num
            tv_num_left?.hidden(false)
            tvCombo?.hidden(false)
            ActivityTracker.currentActivity?.let {
                val animation = AnimationUtils.loadAnimation(it,R.anim.anim_gift_number)
                tv_num_right?.animation =animation
                animation.start()
            }

        }
        }
        // This runs after run ends, so even a null message gets the bubble background.
        setMessageBubbleBackground(0)
    }

}
