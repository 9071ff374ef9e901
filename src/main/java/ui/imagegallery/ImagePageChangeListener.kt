/*
 * Forwards each page selection from a ViewPager to ImageViewer.updateCurrentPage with the selected
 * position, and ignores scroll offsets and scroll state changes.
 */
package ui.imagegallery

import androidx.viewpager.widget.ViewPager

internal class ImagePageChangeListener(private val viewer: ImageViewer) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        ImageViewer.updateCurrentPage(viewer, position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        /*Nothing to do*/
    }

    override fun onPageScrollStateChanged(state: Int) {
        /*Nothing to do*/
    }

}
