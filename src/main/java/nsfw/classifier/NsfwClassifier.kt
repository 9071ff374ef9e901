/*
 * An IM SDK callback whose success and error handlers both do nothing, plus two static helpers: a
 * dp-to-pixel conversion passed on to app.common.dpToPx and a long-click binder.
 */
package nsfw.classifier

import android.content.Context
import android.view.View
import com.tencent.imsdk.v2.V2TIMCallback

class NsfwClassifier : V2TIMCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }

    companion object {
        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int = app.common.dpToPx(dp, context)

        // long press runs the action and consumes the event
        fun onLongClick(view: View, action: (View) -> Unit) = view.setOnLongClickListener {
            action(it)
            true
        }
    }
}
