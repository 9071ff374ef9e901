/*
 * Calls pickImages on the current activity with an empty list and 9, and sends the chosen media to
 * PhotoResultLambda. When no activity is tracked, the click does nothing.
 */
package app.chat.dialogs

import android.view.View
import app.common.pickImages
import app.util.ActivityTracker
import com.lanvetra.xin.custom.dialog.bottom.ChatFastPhotoBottleDialog

class PhotoPickLambda(
    private val dialog: ChatFastPhotoBottleDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tracker = ActivityTracker.currentActivity
        if (tracker != null) {
            tracker.pickImages(emptyList(), 9, PhotoResultLambda(dialog))
        }
    }
}
