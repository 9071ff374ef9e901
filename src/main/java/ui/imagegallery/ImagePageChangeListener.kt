package ui.imagegallery

import androidx.viewpager.widget.ViewPager

internal class ImagePageChangeListener(private val viewer: ImageViewer) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Keeps the viewer's current page in step with the pager's selection.
        ImageViewer.updateCurrentPage(viewer, position)
    }

    override fun b(position: Int, positionOffset: Float) {
        /*Nothing to do*/
    }

    override fun a() {
        /*Nothing to do*/
    }

}
