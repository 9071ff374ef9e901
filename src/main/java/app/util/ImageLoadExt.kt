/*
 * Avatar and network image helpers built on the app's image loader.
 */
package app.util

import android.graphics.RenderEffect
import android.graphics.Shader
import android.widget.ImageView
import app.common.loadImage

fun ImageView.loadAvatar(path: String?, circle: Boolean = true, blurred: Boolean) {
    loadAvatar(path, circle)
    // Null clears any earlier blur, so a reused view that should be sharp doesn't keep it.
    setRenderEffect(if (blurred) RenderEffect.createBlurEffect(40f, 40f, Shader.TileMode.CLAMP) else null)
}

fun ImageView.loadNetImage(url: String?) = loadImage(url)
