/*
 * Turns ItemTouchHelper swipe gestures on the top card into CardStackLayoutManager updates and
 * listener events. getMovementFlags lets only the card at topPosition be swiped. onChildDraw tilts
 * the card and reports drag progress. onSwiped advances topPosition and reports the disappearance
 * and the next appearance. clearView resets the tilt and reports a cancel. The swiped set links
 * onSwiped to the clearView that follows it, so a completed swipe is not also reported as
 * canceled.
 */
package com.lanvetra.xin.custom.view.swipeCard

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cardstack.SwipeDirection
import kotlin.math.abs

class CardSwipeCallback(private val manager: CardStackLayoutManager) : ItemTouchHelper.Callback() {

    /**
     * View holders whose swipe completed; each stays here until its clearView removes it.
     */
    private val swiped = HashSet<RecyclerView.ViewHolder>()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val setting = manager.setting
        // Returns no flags for any card other than the top one, when swipeableMethod is 0, or when
        // horizontal scrolling is off.
        if (viewHolder.bindingAdapterPosition != manager.topPosition || setting.swipeableMethod == 0 || !setting.canScrollHorizontal) {
            return 0
        }
        val flags = when (setting.swipeDirection) {
            SwipeDirection.Left -> ItemTouchHelper.LEFT
            SwipeDirection.Right -> ItemTouchHelper.RIGHT
            SwipeDirection.Horizontal -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // Drag flags are 0, so cards can only be swiped and never dragged to reorder.
        return makeMovementFlags(0, flags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * ItemTouchHelper reads this as a fraction of the view's width: at 0.3 on a 1080 px card, the
     * card must travel about 324 px to count as swiped.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = manager.setting.swipeThreshold

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        swiped.add(viewHolder)
        // Set from the swiped card's position, so swiping card 4 makes card 5 the top.
        manager.topPosition = position + 1
        manager.listener.onCardSwiped()
        manager.listener.onCardDisappeared(
            position,
            if (direction == ItemTouchHelper.RIGHT) SwipeDirection.Right else SwipeDirection.Left
        )
        manager.requestLayout()
        // After the last card, topPosition equals itemCount and no appearance is reported.
        if (manager.topPosition < manager.itemCount) {
            manager.listener.onCardAppeared(manager.topPosition)
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || recyclerView.width == 0) return
        // Drag progress as a fraction of the list width, capped at 1: a dX of -540 on a 1080 px
        // list gives 0.5.
        val raw = minOf(1f, abs(dX) / recyclerView.width)
        // The tilt follows the signed offset and is not capped the way raw is: with maxDegree 20,
        // a dX of 540 on a 1080 px list gives 10 degrees.
        viewHolder.itemView.rotation = manager.setting.maxDegree * dX / recyclerView.width
        // Progress is reported only while the finger is down; the settle animation after release
        // only rotates the card.
        if (isCurrentlyActive) {
            val direction = when {
                dX > 0 -> SwipeDirection.Right
                dX < 0 -> SwipeDirection.Left
                else -> null
            }
            manager.listener.onCardDragging(direction, manager.setting.overlayInterpolator.getInterpolation(raw))
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets the rotation so a recycled holder does not keep the tilt.
        viewHolder.itemView.rotation = 0f
        if (!swiped.remove(viewHolder)) {
            manager.listener.onCardCanceled()
        }
    }
}
