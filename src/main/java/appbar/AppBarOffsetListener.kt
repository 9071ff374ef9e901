/*
 * Fades the topic image out as the app bar collapses.
 */
package appbar

import app.databinding.LawnDetailBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(private val binding: LawnDetailBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // For example, a range of 300 and an offset of -150 give alpha 0.5; the zero-range check
        // avoids dividing by zero.
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        binding.mTopicImage.alpha = 1f - fraction
    }
}
