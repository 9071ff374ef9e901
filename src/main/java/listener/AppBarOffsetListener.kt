/*
 * Turns the app bar's collapse offset into a 0-to-1 progress value on the binding's image layout.
 */
package listener

import app.databinding.ActivityFeedTopicBinding
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(private val binding: ActivityFeedTopicBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // The offset runs from 0 down to -range, so a range of 300 at offset -150 gives 0.5; a
        // zero range is skipped so nothing divides by zero.
        if (range > 0) binding.mImageLayout.progress = -verticalOffset / range.toFloat()
    }
}
