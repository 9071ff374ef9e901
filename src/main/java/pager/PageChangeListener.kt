/*
 * Forwards page selections to an optional callback; scroll progress and scroll-state changes are
 * ignored, and selections are dropped while selectListener is null.
 */
package pager

import androidx.viewpager.widget.ViewPager

class PageChangeListener : ViewPager.OnPageChangeListener {
    var selectListener: ((Int) -> Unit)? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectListener?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
