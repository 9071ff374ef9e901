/*
 * Lets the user pick one image, keeps the first returned path on the activity and previews it in
 * the activity's ivImage view.
 */
package valvonor.verify

import app.common.loadImage
import app.common.pickSingleImage
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity

class ValvoNorChooseAction(val activity: ValvoNorActivity) : () -> Unit {

    override fun invoke() {
        activity.pickSingleImage(false) {
            activity.imagePath = it.first()
            activity.binding.ivImage.loadImage(activity.imagePath, 14)
        }
    }
}
