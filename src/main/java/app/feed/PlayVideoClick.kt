/*
 * Starts the video player with the last comma-separated entry of the feed's media, or an empty
 * string when media is null, using the image view's context.
 */
package app.feed

import android.view.View
import app.model.Feed
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvetra.xin.view.common.VideoPlayActivity

class PlayVideoClick(
    private val view: RoundedImageView,
    private val item: Feed,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        VideoPlayActivity.VideoPlayLauncher
            .start(item.media?.split(",")?.lastOrNull() ?: "", view.context)
    }
}
