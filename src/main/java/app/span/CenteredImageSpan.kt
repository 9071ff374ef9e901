/*
 * An ImageSpan that draws its drawable centered vertically on the text of its line, instead of
 * resting on the baseline.
 */
package app.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan : ImageSpan {

    protected constructor() : super(null as Bitmap?)

    constructor(drawable: Drawable) : super(drawable)

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = this.drawable

        val fm = paint.fontMetricsInt
        // The middle of the text is the baseline y plus half of ascent + descent, where ascent is
        // negative. For example, y = 100, ascent −40 and descent 10 give 85, and a 20 px drawable
        // starts at 75.
        val transY = (y + y + fm.ascent + fm.descent) / 2 - drawable.bounds.bottom / 2

        // Saving and restoring keeps the translation from shifting anything drawn on the canvas
        // afterwards.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
