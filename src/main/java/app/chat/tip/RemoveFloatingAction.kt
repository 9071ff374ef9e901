/*
 * Click handler that detaches AppUtils.floatingView from the current activity's window manager
 * while floatingShown is set, then clears the flag. It ignores the clicked view and opens nothing.
 */
package app.chat.tip

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.util.ActivityTracker

internal object RemoveFloatingAction : (View) -> Unit {
    override fun invoke(it: View) {
        if (AppUtils.floatingShown) {
            try {
                val topActivity = ActivityTracker.currentActivity
                val windowManager = topActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val view = AppUtils.floatingView
                if (view != null && windowManager != null) {
                    windowManager.removeViewImmediate(view)
                }
            } catch (ignored: IllegalArgumentException) { }
            // The flag is cleared even when removal threw or there was no activity or view, so a
            // later call does nothing.
            AppUtils.floatingShown = false
        }
    }
}
