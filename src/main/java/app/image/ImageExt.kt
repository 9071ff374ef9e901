package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads url into view with Glide and applies options in a fixed order. A circle crop takes
 * precedence over radius, so a radius above 0 rounds the corners only when circle is false.
 * noCache skips the memory cache, and a non-null placeholder resource is shown while the image
 * loads.
 */
fun setImage(view: ImageView, url: String?, circle: Boolean, noCache: Boolean, placeholder: Int?, radius: Int) {
    var request = Glide.with(view).load(url)
    if (circle) request = request.circleCrop() else if (radius > 0) request = request.transform(RoundedCorners(radius))
    if (noCache) request = request.skipMemoryCache(true)
    if (placeholder != null) request = request.placeholder(placeholder)
    request.into(view)
}
