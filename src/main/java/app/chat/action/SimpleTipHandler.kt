/*
 * Main-thread handler that dismisses a TopTipView: on a message it removes the view from the
 * current activity's window manager and clears isShowing. Nothing here adds the view or sets
 * isShowing to true.
 */
package app.chat.action

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import app.chat.tip.TopTipView
import app.util.ActivityTracker

object SimpleTipHandler : Handler(Looper.getMainLooper()) {
    var view: TopTipView? = null
    var isShowing = false
    val handler: Handler get() = this
    var tipView: TopTipView?
        get() = view
        set(value) { view = value }

    override fun handleMessage(msg: Message) {
        // Drops any other pending messages with the same what, so one dismissal covers them.
        removeMessages(hashCode())
        if (isShowing) {
            try {
                val activity = ActivityTracker.currentActivity
                val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                view?.let {
                    wm?.removeViewImmediate(it)
                }
            } catch (ignored: IllegalArgumentException) {
            }
            isShowing = false
        }
    }
}
