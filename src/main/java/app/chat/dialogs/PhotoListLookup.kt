/*
 * Looks up the rv_photo RecyclerView in the quick-photo dialog's layout; the result is null when
 * that view is missing.
 */
package app.chat.dialogs

import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog
import com.lanvetra.xin.R

class PhotoListLookup(
    private val dialog: ChatFastPhotoBottleDialog
) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? {
        return dialog.findViewById(R.id.rv_photo)
    }
}
