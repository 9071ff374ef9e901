/*
 * Receives the picker's result as a list of LocalMedia and replaces the adapter's images with a
 * fresh mutable copy of that list.
 */
package app.help

import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity
import com.luck.picture.lib.entity.LocalMedia as Image

class SetImagesAction(
    private val activity: HelpActivity
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val newImages = p1 as List<Image>
        activity.imageAdapter.setList(newImages.toMutableList())
    }

}
