/*
 * One gallery page: an image scaled to fit the frame, with a centered progress bar shown while
 * loading. bindImage loads the original image, or the thumbnail when the original is empty, with
 * the thumbnail requested alongside as a preview. Both Glide callbacks hide the progress bar.
 * currentUrl stops a repeat load when the same URL is bound again, and imageInfo keeps the last
 * bound entry for callers.
 */
package ui.imagegallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lanvetra.xin.R
import zaltevia.ZalteViaInfo

class GalleryImageView(context: Context) : FrameLayout(context) {

    var imageInfo: ZalteViaInfo? = null
    /**
     * The URL last handed to Glide; bindImage compares against it to avoid repeating the same
     * load.
     */
    var currentUrl = ""
    private val photo = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        // The image is added first, so the progress bar added after it draws on top.
        addView(photo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun startLoading() {
        progress.visibility = View.VISIBLE
    }

    /**
     * Sets a drawable directly; the next bindImage uses whatever photo holds as its placeholder.
     */
    fun showThumbnail(drawable: Drawable) {
        photo.setImageDrawable(drawable)
    }

    fun bindImage(info: ZalteViaInfo) {
        imageInfo = info
        // ifEmpty picks the thumbnail only when originImg is empty, so originImg "" with
        // thumbnailImg "t.jpg" loads t.jpg.
        val url = info.originImg.ifEmpty { info.thumbnailImg }
        // Rebinding the same URL returns here, but imageInfo has already been replaced above.
        if (url == currentUrl) return
        currentUrl = url
        // Shown before the request starts; both listener callbacks hide it again.
        startLoading()
        Glide.with(this)
            .load(url)
            .thumbnail(Glide.with(this).load(info.thumbnailImg))
            .placeholder(photo.drawable)
            .error(R.drawable.ic_photo_error)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still put the error drawable into photo.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    progress.visibility = View.GONE
                    return false
                }

                // Returning false lets Glide set the loaded image into photo as usual.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progress.visibility = View.GONE
                    return false
                }
            })
            .into(photo)
    }
}
