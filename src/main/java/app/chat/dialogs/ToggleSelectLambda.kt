/*
 * Flips the photo adapter between normal and deletable mode and rebinds every item, because taps
 * behave differently in each mode.
 */
package app.chat.dialogs

import android.view.View
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog

class ToggleSelectLambda(
    private val dialog: ChatFastPhotoBottleDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val adapter = dialog.adapterOf()
        adapter.deletable = !adapter.deletable
        adapter.notifyDataSetChanged()
    }
}
