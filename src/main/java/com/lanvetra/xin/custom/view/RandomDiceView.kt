/*
 * Wraps the dice layout in a FrameLayout and exposes its binding publicly, so callers can reach
 * the animation image directly.
 */
package com.lanvetra.xin.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R
import app.databinding.DiceBinding

class RandomDiceView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {
    val binding: DiceBinding

    init {
        // Inflating without attaching and then calling addView nests the layout root as this
        // view's only child; the cast below requires that root to be a FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_random_dice, this, false)
        addView(view)

        val ivAnim = ViewBindings.findChildViewById(view, R.id.iv_anim) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_anim))
        binding = DiceBinding(view as FrameLayout, ivAnim)
    }

    fun setDiceImage(imageNum: Int) {

    }
}
