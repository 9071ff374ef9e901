/*
 * Returns the ChatFastPhotoBottleDialog view with id tv_delete as a TextView, or null when absent.
 */
package app.chat.dialogs

import android.widget.TextView
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog
import com.lanvetra.xin.R

class DeleteButtonLookup(private val dialog: ChatFastPhotoBottleDialog) : () -> TextView? {
    override fun invoke(): TextView? = dialog.findViewById(R.id.tv_delete)
}
