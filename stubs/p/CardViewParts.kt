// plain stand-in for androidx.cardview's package-private internals (delegate, rounded background, shadow maths) under their obfuscated names
package p

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView

/** CardViewDelegate. */
interface a_2

/** The rounded background: a = shadow size, e = corner radius, f = compat padding, g = prevent corner overlap. */
class b_2 : Drawable() {
    var a = 0f
    var e = 0f
    var f = false
    var g = false

    fun c(bounds: android.graphics.Rect?) {
        bounds?.let { setBounds(it) }
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** The shadow maths: a = cos 45°, b = the shadow's extra size, a(...) = the vertical padding. */
object c_2 {
    @JvmField val a = Math.cos(Math.toRadians(45.0))
    @JvmField val b = 0

    @JvmStatic
    fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) ((maxShadowSize * 1.5f) + (1 - a) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}

/** CardView's own delegate: a = its background, this$0 = the card, a(l, t, r, b) = the content padding. */
class d_2(@JvmField val `this$0`: CardView) : a_2 {
    @JvmField var a: Drawable? = `this$0`.background

    fun a(left: Int, top: Int, right: Int, bottom: Int) = `this$0`.setContentPadding(left, top, right, bottom)
}
