/*
 * Glide target that shows the loaded drawable as the thumbnail and then calls bindImage. A failed
 * load still calls bindImage, without a thumbnail.
 */
package imageview

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ui.imagegallery.GalleryImageView
import zaltevia.ZalteViaInfo

class ThumbnailCallback(private val view: GalleryImageView, private val image: ZalteViaInfo) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.showThumbnail(resource)
        view.bindImage(image)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.bindImage(image)
    }

    /**
     * Nothing to release, since the drawable is not kept.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
