// working replacement for Android-PickerView (com.contrarywind.view.WheelView)
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import provider.ItemProvider
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Rows are drawn as flat, centred text that fades toward the edges, seven at a time, while the
 * library's WheelView draws them on a curved wheel with 3D scaling.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class a_2 { FILL, WRAP }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 1f * resources.displayMetrics.density }
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private var lastY = 0f
    private var downY = 0f
    private var dragged = false
    private var position = 0f
    private var lastSelected = -1
    private var cyclic = true
    private val visibleItems = 7

    var textColorOut = 0xFFA8A8A8.toInt()
    var textColorCenter = 0xFF2A2A2A.toInt()
    var dividerColor = 0xFFD5D5D5.toInt()
    var dividerType = a_2.FILL
    var lineSpacingMultiplier = 1.6f
        set(value) { field = value; requestLayout(); invalidate() }
    var label: String? = null
    var onItemSelected: ((Int) -> Unit)? = null

    var adapter: ItemProvider? = null
        set(value) {
            field = value
            position = 0f
            lastSelected = -1
            scroller.forceFinished(true)
            requestLayout()
            invalidate()
        }

    var currentItem: Int
        get() = indexAt(position.roundToInt())
        set(value) {
            scroller.forceFinished(true)
            position = value.toFloat()
            lastSelected = currentItem
            invalidate()
        }

    init {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        invalidate()
    }

    fun setTextSize(sp: Float) {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        requestLayout()
        invalidate()
    }

    private val count get() = adapter?.count ?: 0

    private val itemHeight: Float
        get() {
            val fm = textPaint.fontMetrics
            return (fm.descent - fm.ascent) * lineSpacingMultiplier
        }

    private fun isCyclic() = cyclic && count > 0

    private fun indexAt(raw: Int): Int {
        val n = count
        if (n == 0) return 0
        return if (isCyclic()) ((raw % n) + n) % n else raw.coerceIn(0, n - 1)
    }

    private fun textAt(raw: Int): String? {
        val n = count
        if (n == 0) return null
        if (!isCyclic() && (raw < 0 || raw >= n)) return null
        return adapter?.getItem(indexAt(raw))?.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widest = 0f
        for (i in 0 until minOf(count, 200)) widest = maxOf(widest, textPaint.measureText((textAt(i) ?: "") + (label ?: "")))
        val w = widest.toInt() + paddingLeft + paddingRight + (textPaint.textSize * 2).toInt()
        val h = (itemHeight * visibleItems).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val ih = itemHeight
        val centerY = height / 2f
        val centerX = width / 2f
        val fm = textPaint.fontMetrics
        val baselineShift = -(fm.ascent + fm.descent) / 2f
        val base = floor(position).toInt()
        val frac = position - base
        val half = visibleItems / 2 + 1
        for (i in -half..half) {
            val raw = base + i
            val text = textAt(raw) ?: continue
            val y = centerY + (i - frac) * ih
            val distance = abs(y - centerY) / (ih * (visibleItems / 2f + 0.5f))
            if (distance >= 1f) continue
            val isCenter = abs(y - centerY) < ih / 2f
            textPaint.color = if (isCenter) textColorCenter else textColorOut
            textPaint.alpha = ((1f - distance * 0.7f) * 255).toInt()
            val shown = if (isCenter && label != null) text + label else text
            canvas.drawText(shown, centerX, y + baselineShift, textPaint)
        }
        dividerPaint.color = dividerColor
        var left = 0f
        var right = width.toFloat()
        if (dividerType == a_2.WRAP) {
            val tw = textPaint.measureText((textAt(position.roundToInt()) ?: "") + (label ?: ""))
            left = centerX - tw / 2f - textPaint.textSize / 2f
            right = centerX + tw / 2f + textPaint.textSize / 2f
        }
        canvas.drawLine(left, centerY - ih / 2f, right, centerY - ih / 2f, dividerPaint)
        canvas.drawLine(left, centerY + ih / 2f, right, centerY + ih / 2f, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (count == 0) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
                downY = event.y
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - downY) > touchSlop) dragged = true
                position -= (event.y - lastY) / itemHeight
                lastY = event.y
                clampPosition()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                val vy = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                parent?.requestDisallowInterceptTouchEvent(false)
                if (!dragged && event.actionMasked == MotionEvent.ACTION_UP) {
                    val target = (position + (event.y - height / 2f) / itemHeight).roundToInt()
                    smoothScrollTo(target.toFloat())
                } else if (abs(vy) > minFling) {
                    fling(vy)
                } else {
                    smoothScrollTo(position.roundToInt().toFloat())
                }
            }
        }
        return true
    }

    private fun clampPosition() {
        if (!isCyclic()) position = position.coerceIn(0f, (count - 1).toFloat())
    }

    private fun fling(velocityY: Float) {
        val ih = itemHeight
        val startY = (position * ih).toInt()
        val minY = if (isCyclic()) Int.MIN_VALUE / 2 else 0
        val maxY = if (isCyclic()) Int.MAX_VALUE / 2 else ((count - 1) * ih).toInt()
        scroller.fling(0, startY, 0, -velocityY.toInt(), 0, 0, minY, maxY)
        val end = (scroller.finalY / ih).roundToInt()
        scroller.finalY = (end * ih).roundToInt()
        invalidate()
    }

    private fun smoothScrollTo(target: Float) {
        val t = if (isCyclic()) target else target.coerceIn(0f, (count - 1).toFloat())
        val ih = itemHeight
        val startY = (position * ih).roundToInt()
        val endY = (t * ih).roundToInt()
        scroller.startScroll(0, startY, 0, endY - startY, 250)
        invalidate()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.currY / itemHeight
            clampPosition()
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
            invalidate()
        } else if (position != position.roundToInt().toFloat() && velocityTracker == null) {
            settle()
        }
    }

    private fun settle() {
        val n = count
        val rounded = position.roundToInt()
        position = if (isCyclic() && n > 0) indexAt(rounded).toFloat() else rounded.toFloat()
        clampPosition()
        invalidate()
        val selected = currentItem
        if (selected != lastSelected) {
            lastSelected = selected
            onItemSelected?.invoke(selected)
        }
    }

}
