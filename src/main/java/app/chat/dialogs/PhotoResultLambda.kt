/*
 * Merges newly picked photos into the quick-photo list, saves the merged paths to AppSettings, and
 * shows them in the adapter.
 */
package app.chat.dialogs

import app.prefs.AppSettings
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog

class PhotoResultLambda(
    private val dialog: ChatFastPhotoBottleDialog
) : (List<LocalMedia>) -> Unit {
    override fun invoke(medias: List<LocalMedia>) {
        // An empty result leaves both the saved list and the adapter unchanged.
        if (medias.isEmpty()) return
        val photoAdapter = dialog.adapterOf()
        val selectedPaths = medias.map { it.path }
        // Newly picked photos first, then the previous ones that were not picked again
        val mergedPaths = mutableListOf<String>()
        mergedPaths.addAll(selectedPaths)
        // Example: old list [a, b, c] and picked [c, d] give [c, d, a, b]; c is not repeated.
        mergedPaths.addAll(photoAdapter.data.filter { it !in selectedPaths })
        AppSettings.updateChatPhoto(mergedPaths)
        photoAdapter.setList(mergedPaths)
    }
}
