/*
 * Main-thread handler for the floating IM tip: any message removes tipView from the current
 * activity's window if it is showing, and clears isShowing.
 */
package app.chat.action

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import app.chat.tip.ImTipView
import app.util.ActivityTracker

object MessageTipHandler : Handler(Looper.getMainLooper()) {
    val handler: Handler get() = this
    var tipView: ImTipView? = null
    var isShowing = false

    override fun handleMessage(msg: Message) {
        // Drops further queued hide messages so one hide covers a burst.
        removeMessages(hashCode())
        if (isShowing) {
            try {
                val wm = ActivityTracker.currentActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                tipView?.let { wm?.removeViewImmediate(it) }
            } catch (ignored: IllegalArgumentException) {
            }
            isShowing = false
        }
    }
}
