/*
 * When a nine-grid image is tapped, opens the image pager at the tapped position with the grid's
 * shared views and URLs. An empty list is passed when the grid's urls is null.
 */
package app.listener

import com.lanvetra.xin.custom.view.feed.NineGridView
import com.lanvetra.xin.view.common.ImagePagerActivity

class GridClickListener(private val view: NineGridView, private val kind: Int) : NineGridView.OnImageClickListener {
    override fun onImageClick(position: Int) {
        ImagePagerActivity.ImageLauncher.startWithViews(view.context, view.shareViews, view.urls ?: emptyList(), position)
    }
}
