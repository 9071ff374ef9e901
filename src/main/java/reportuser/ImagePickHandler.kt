/*
 * Copies the picked media into a new mutable list and sets it as the report-user screen's image
 * list.
 */
package reportuser

import com.lanvetra.xin.view.report.user.ReportUserActivity
import com.luck.picture.lib.entity.LocalMedia

class ImagePickHandler(private val activity: ReportUserActivity) : (List<LocalMedia>) -> Unit {
    override fun invoke(images: List<LocalMedia>) {
        activity.imageAdapter.setList(images.toMutableList())
    }
}
