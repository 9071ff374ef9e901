// working replacement for ch.ielse SwitchView (a two-state switch; b_2 = OnStateChangedListener: b() toggle to on, a() toggle to off)
package ch.ielse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface b_2 {
        fun b()
        fun a()
    }

    @JvmField
    var v: Boolean = false
    private var listener: b_2? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setOnClickListener {
            val l = listener
            if (l == null) setOpened(!v) else if (v) l.a() else l.b()
        }
    }

    fun isOpened(): Boolean = v

    fun setOpened(opened: Boolean) {
        v = opened
        invalidate()
    }

    fun setOnStateChangedListener(l: b_2?) {
        listener = l
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((48 * d).toInt(), widthMeasureSpec), resolveSize((28 * d).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        paint.color = if (v) 0xFF4CD964.toInt() else 0xFFE5E5E5.toInt()
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawCircle(if (v) width - h / 2 else h / 2, h / 2, h / 2 - 2, paint)
    }
}
