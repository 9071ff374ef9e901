/*
 * Opens the image picker with a copy of the adapter's current images and 4, and SetImagesAction
 * receives the result.
 */
package app.help

import app.common.pickImages
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity

class PickImagesAction(
    private val activity: HelpActivity
) : () -> Unit {
    override fun invoke() {
        activity.pickImages(activity.imageAdapter.data.toList(), 4, callback = SetImagesAction(activity))
    }
}
