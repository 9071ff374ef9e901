/*
 * A pager of gallery images inflated from a layout. showImages sets the list, installs a new
 * ImagePagerAdapter and jumps to the given index, then, once posted, updates the download button
 * for that page. Views looked up by id are cached in a map on first success. Pages made by
 * newGalleryImageView send taps to the dismiss listener.
 */
package ui.imagegallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.lanvetra.xin.R
import zaltevia.ZalteViaInfo

class ImageViewer(context: Context) : FrameLayout(context) {

    interface OnDismissListener {
        fun onDismiss()
    }

    var onDismissListener: OnDismissListener? = null
    var imageList: List<ZalteViaInfo> = emptyList()
    var isInitialLoad = true
    val tagPrefix = "image_gallery_page_"
    /**
     * Caches views by id for the viewer's lifetime; no entry is ever removed.
     */
    private val viewCache = HashMap<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.image_gallery_viewer, this, true)
        // The page listener is attached once here and stays attached when showImages replaces the
        // adapter.
        pager().addOnPageChangeListener(ImagePageChangeListener(this))
    }

    /**
     * Only found views are cached, so a missing id is searched again on each call.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun showImages(images: List<ZalteViaInfo>, index: Int) {
        imageList = images
        isInitialLoad = true
        val pager = pager()
        pager.adapter = ImagePagerAdapter(this)
        // Set after the adapter, because with no adapter the pager has no pages to select.
        pager.currentItem = index
        // The current item is read when the posted task runs; the pager clamps the index, so index
        // 9 with 3 images gives page 2.
        post { updateCurrentPage(this, pager.currentItem) }
    }

    fun dismiss() {
        onDismissListener?.onDismiss()
    }

    private fun pager() = findCachedViewById(R.id.mImageViewerViewPage) as ViewPager

    companion object {
        fun updateCurrentPage(viewer: ImageViewer, position: Int) {
            // An out-of-range position returns without touching the button.
            val image = viewer.imageList.getOrNull(position) ?: return
            // The download button shows only for images whose imageCanDown is true.
            viewer.findCachedViewById(R.id.mImageGalleryViewOriginDownloadImg)?.visibility =
                if (image.imageCanDown) View.VISIBLE else View.GONE
        }

        fun newGalleryImageView(viewer: ImageViewer): GalleryImageView =
            GalleryImageView(viewer.context).apply { setOnClickListener { viewer.dismiss() } }
    }
}
