/*
 * ViewPager2 page-change callback whose three overrides are all empty, so it reacts to no scroll,
 * selection or state change.
 */
package vip

import androidx.viewpager2.widget.ViewPager2

internal class VipPageListener : ViewPager2.OnPageChangeCallback() {
	override fun onPageScrollStateChanged(state: Int) {
	}

	override fun onPageScrolled(
		position: Int,
		positionOffset: Float,
		positionOffsetPixels: Int
	) {
	}

	override fun onPageSelected(position: Int) {
	}
}
