/*
 * Replaces the report screen's image adapter contents with a new mutable list built from the
 * picked media.
 */
package picker

import com.lanvetra.xin.view.report.feed.ReportFeedActivity
import com.luck.picture.lib.entity.LocalMedia

class ImageResultHandler(private val activity: ReportFeedActivity) : (List<LocalMedia>) -> Unit {
    override fun invoke(images: List<LocalMedia>) {
        activity.imageAdapter.setList(images.toMutableList())
    }
}
