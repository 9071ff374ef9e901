/*
 * Passes the tapped photo path to the dialog's selection handler, then closes the dialog.
 */
package app.chat.dialogs

import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog

class PhotoSelectLambda(
    private val dialog: ChatFastPhotoBottleDialog
) : (String) -> Unit {
    override fun invoke(path: String) {
        dialog.selectPhoto(path)
        dialog.dismiss()
    }
}
