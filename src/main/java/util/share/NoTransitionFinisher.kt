/*
 * When the image viewer is dismissed, finishes the owning activity without an exit animation.
 */
package util.share

import android.app.Activity
import ui.imagegallery.ImageViewer

class NoTransitionFinisher(val owner: Activity) : ImageViewer.OnDismissListener {
    override fun onDismiss() {
        owner.finish()
        owner.overridePendingTransition(0, 0)
    }
}
