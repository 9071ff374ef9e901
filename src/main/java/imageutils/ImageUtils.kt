/*
 * Two helpers: Glide loading of a URL into a target bound to the context, and a short toast.
 */
package imageutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

object ImageUtils {
    fun loadImage(context: Context, url: String, target: Target<Drawable>) {
        Glide.with(context).load(url).into(target)
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
