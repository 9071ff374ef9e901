/*
 * Text span that paints glyphs with a vertical linear gradient between two parsed colors, from y 0
 * to the given height; REPEAT restarts the band beyond that height, and a null paint is left
 * untouched.
 */
package app.ui.effects

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class BlueCyanGradientSpan(private val height: Int) : CharacterStyle(), UpdateAppearance {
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
