/*
 * On a tap at any grid position, starts the video player with the last comma-separated entry of
 * the feed's media, or an empty string when media is null.
 */
package listener

import app.model.Feed
import com.lanvetra.xin.custom.view.feed.NineGridView
import com.lanvetra.xin.view.common.VideoPlayActivity

class ImageClickAction(private val kind: Int, private val view: NineGridView, private val feed: Feed) : NineGridView.OnImageClickListener {
    override fun onImageClick(position: Int) {
        VideoPlayActivity.VideoPlayLauncher.start(feed.media?.split(",")?.lastOrNull() ?: "", view.context)
    }
}
