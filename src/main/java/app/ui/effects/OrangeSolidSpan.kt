/*
 * Text span that reuses the gradient shader setup with identical start and end colors, so glyphs
 * get one flat color at any height; a null paint is skipped.
 */
package app.ui.effects

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class OrangeSolidSpan(private val height: Int) : CharacterStyle(), UpdateAppearance {
    private val startColor = Color.parseColor("#FFAA00")
    private val endColor = Color.parseColor("#FFAA00")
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
