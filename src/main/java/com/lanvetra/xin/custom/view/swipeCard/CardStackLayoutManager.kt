/*
 * Stacks up to visibleCount cards from topPosition down. Each card fills the parent inside its
 * padding, and each lower card is smaller and shifted further down.
 */
package com.lanvetra.xin.custom.view.swipeCard

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardstack.CardStackListener
import kotlin.math.pow

class CardStackLayoutManager(context: Context?, val listener: CardStackListener) : RecyclerView.LayoutManager() {

    val setting = CardStackSetting()
    var topPosition = 0
    private val density = context?.resources?.displayMetrics?.density ?: 1f

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Keeps topPosition within the item count; when it equals the count, nothing is laid out.
        if (topPosition > state.itemCount) topPosition = state.itemCount
        val last = minOf(topPosition + setting.visibleCount, state.itemCount) - 1
        // The bottom card is added first, so the top card, added last, draws above the rest; for
        // example, 5 items, top 3 and visibleCount 3 lay out positions 4 then 3.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val level = position - topPosition
            // For example, a scaleInterval of 0.9 shrinks the card two below the top to 0.81.
            val scale = setting.scaleInterval.pow(level)
            view.scaleX = scale
            view.scaleY = scale
            view.translationY = level * setting.translationInterval * density
            // Cards below the top lose any leftover horizontal offset and rotation, while the top
            // card's are left as they are.
            if (level > 0) {
                view.translationX = 0f
                view.rotation = 0f
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        topPosition = position
        requestLayout()
    }
}
