/*
 * Shows a dice message as a frame animation on a RandomDiceView. Each bind builds a fresh one-shot
 * AnimationDrawable. When the message is marked first, twenty rolling frames come before the face;
 * otherwise only the face for the rolled number is added. The drawable goes into the view's ivDice
 * image and starts at once, then the bubble background is set to 0.
 */
package com.lanvetra.xin.config.message.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.chat.message.DiceOrderMessageBean
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.RandomDiceView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder

class DiceMessageViewHolder(itemView: View?) :MessageContentHolder<DiceOrderMessageBean>(itemView) {

    private val diceView:RandomDiceView? by lazy { itemView?.findViewById(R.id.rdv_dice) }

    override fun getVariableLayout() = R.layout.item_dice_game

    override fun layoutVariableViews(message: DiceOrderMessageBean?, position: Int) {
        run {
        // Returning from run rather than from the method lets setMessageBubbleBackground below
        // still run for a null message or a missing view.
        if (message == null) return@run
        val dice = diceView ?: return@run
        // A missing number becomes 0. That value matches no branch of the when below, so no face
        // frame is added.
        val num = message.customData?.diceGame?.num ?: 0
        val play = message.customData?.diceGame?.first == true
        val animationDrawable = AnimationDrawable()
        // The frames cycle run1 to run4 five times. Durations start at 100 ms, drop to 30 ms in
        // the middle and end at 100 ms, so the roll speeds up and then slows, lasting 1150 ms in
        // all.
        if (play){ //播放骰子动画
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run1, null),100)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run2, null),80)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run3, null),70)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run4, null),60)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run1, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run2, null),40)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run3, null),30)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run4, null),30)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run1, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run2, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run3, null),30)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run4, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run1, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run2, null),30)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run3, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run4, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run1, null),50)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run2, null),80)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run3, null),100)
            animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_run4, null),100)
        }
        // The face is held for 1000 ms. For example, first=true and num=4 gives 2150 ms of
        // animation ending on ic_dice_4. With first false and num outside 1..6, the drawable gets
        // no frames at all.
        when(num){
            1-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_1, null),1000)
            2-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_2, null),1000)
            3-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_3, null),1000)
            4-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_4, null),1000)
            5-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_5, null),1000)
            6-> animationDrawable.addFrame(dice.resources.getDrawable(R.drawable.ic_dice_6, null),1000)
        }
        // One-shot plays the frames once and stops on the last one, so the rolled face stays on
        // screen.
        animationDrawable.isOneShot = true
        dice.binding.ivDice.setImageDrawable(animationDrawable)
        animationDrawable.start()
        }
        setMessageBubbleBackground(0)
    }

}
