// working replacement for nex3z FlowLayout (children laid out left to right, wrapping into rows)
package com.nex3z.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * The attrs are only handed to ViewGroup, so XML settings such as flChildSpacing and flRowSpacing
 * are never read here, unlike nex3z FlowLayout, which applies them.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var rowSpacing: Float = 0f
        set(value) { field = value; requestLayout() }
    var childSpacing: Int = 0
        set(value) { field = value; requestLayout() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let { if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else it }
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (x > paddingLeft && x + child.measuredWidth + paddingRight > maxWidth) {
                x = paddingLeft
                y += rowHeight + rowSpacing.toInt()
                rowHeight = 0
            }
            x += child.measuredWidth + childSpacing
            widest = maxOf(widest, x - childSpacing + paddingRight)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        val height = y + rowHeight + paddingBottom
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > paddingLeft && x + child.measuredWidth + paddingRight > maxWidth) {
                x = paddingLeft
                y += rowHeight + rowSpacing.toInt()
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + childSpacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
