/*
 * Text span with the same vertical gradient as BlueCyanGradientSpan: the two parsed colors from y
 * 0 to height, repeating past it, with a new shader built on every draw-state update.
 */
package app.ui.effects

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class CyanGradientSpan(private val height: Int) : CharacterStyle(), UpdateAppearance {
    private val startColor = Color.parseColor("#68b6fc")
    private val endColor = Color.parseColor("#00F7FF")
    override fun updateDrawState(tp: TextPaint?) {
        tp?.shader = LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.REPEAT
        )
    }
}
