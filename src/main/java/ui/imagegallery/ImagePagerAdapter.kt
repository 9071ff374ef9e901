/*
 * Supplies the ViewPager pages for an ImageViewer by creating one gallery image view for each
 * entry of viewer.imageList. The adapter keeps no list of its own, so the page count and content
 * follow the viewer's list. The view returned by instantiateItem is itself the page key:
 * destroyItem removes that view, and isViewFromObject matches it by equality.
 */
package ui.imagegallery

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.lanvetra.xin.R

import imageutils.ImageUtils

import imageview.ThumbnailCallback

/**
 * 图片ViewPager的适配器
 *
 */
internal class ImagePagerAdapter(private val viewer: ImageViewer) : PagerAdapter() {
    
    

    override fun getCount(): Int = viewer.imageList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = viewer.imageList[position]
        val imageView = ImageViewer.newGalleryImageView(viewer)
        container.addView(imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))

        // Only the first page created while isInitialLoad is set loads its thumbnail through
        // ThumbnailCallback, and clearing the flag sends every later page through bindImage.
        if (viewer.isInitialLoad) {
            viewer.isInitialLoad = false
            imageView.imageInfo = image
            imageView.currentUrl = ""
            imageView.startLoading()
            ImageUtils.loadImage(imageView.context, image.thumbnailImg, ThumbnailCallback(imageView, image))
        } else {
            imageView.bindImage(image)
        }

        // Tags each page view with the viewer's prefix followed by its position.
        imageView.tag = viewer.tagPrefix + position
        //绑定是否能保存图片
        (viewer.findCachedViewById(R.id.mImageGalleryViewOriginDownloadImg) as ImageView).visibility = if(image.imageCanDown) View.VISIBLE else View.GONE

        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
}
