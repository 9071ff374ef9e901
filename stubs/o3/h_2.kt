// wrapper handing on to Glide (RequestOptions, under its obfuscated name)
package o3

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

class h_2 : RequestOptions() {
    fun x(transformation: Transformation<Bitmap>, required: Boolean): RequestOptions =
        if (required) transform(transformation) else optionalTransform(transformation)
}
