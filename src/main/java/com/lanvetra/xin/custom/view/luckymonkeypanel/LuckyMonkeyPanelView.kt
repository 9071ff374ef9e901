/*
 * Eight prize cells ring a 3 by 3 grid with an empty center, and a focus highlight moves around
 * them. The volatile fields are shared with SpinRunnable, which runs on another thread and posts
 * focus and finish calls back to the view.
 */
package com.lanvetra.xin.custom.view.luckymonkeypanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.model.PanelPrize

class LuckyMonkeyPanelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Row and column of each item, clockwise from the top left.
     */
    private val cells = listOf(0 to 0, 0 to 1, 0 to 2, 1 to 2, 2 to 2, 2 to 1, 2 to 0, 1 to 0)
    private val items = cells.map { PanelItemView(context, null).also { addView(it) } }

    @Volatile var isRunning = false
    @Volatile var shouldStop = false
    @Volatile var interval = 100
    @Volatile var targetIndex = 0
    @Volatile var currentIndex = 0
    var spinListener: ((Int) -> Unit)? = null

    init {
        items[0].setFocus(true)
    }

    fun setImageSrc(prizes: List<PanelPrize>) {
        // Only the first eight prizes are used; with fewer, the later cells stay as they were.
        prizes.take(items.size).forEachIndexed { i, prize -> items[i].setPanelPrize(prize) }
    }

    fun showFocus(index: Int) {
        items.forEachIndexed { i, item -> item.setFocus(i == index) }
    }

    fun finishSpin() {
        spinListener?.invoke(currentIndex)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val cell = MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.EXACTLY)
        items.forEach { it.measure(cell, cell) }
        setMeasuredDimension(size, size)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // For example, at 300 px wide, item 3 sits at row 1, column 2 and spans 200 to 300 across
        // and 100 to 200 down.
        val cell = (right - left) / 3
        items.forEachIndexed { i, item ->
            val (row, col) = cells[i]
            item.layout(col * cell, row * cell, (col + 1) * cell, (row + 1) * cell)
        }
    }
}
