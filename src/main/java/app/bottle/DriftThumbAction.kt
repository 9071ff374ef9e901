/*
 * Handles a thumb tap on an opened bottle. It passes thumbImage and ic_drift_thumb_true to l_2.q,
 * sends driftThumb only while loaded is false, and plays the scale animation.
 */
package app.bottle

import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.l_2
import api.ApiClient
import app.common.subscribeWith
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.OpenBottleDialog

class DriftThumbAction(private val dialog: OpenBottleDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            l_2.q(thumbImage, R.drawable.ic_drift_thumb_true)
            // loaded is set before the request goes out, so repeat taps skip it. Both the error
            // and the result are discarded through IgnoreErrorAction and NoOpAction.
            if (!loaded) {
                loaded = true
                //记录点赞
                subscribeWith(
                    ApiClient.getInstance()
                        .driftThumb(drift.id, drift.userId ?: 0L),
                    IgnoreErrorAction,
                    NoOpAction
                )
            }
            // The animation runs on every tap, including taps after the thumb has already been
            // sent.
            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_thumb_scale)
            thumbImage.startAnimation(animation)
        }
    }
}
