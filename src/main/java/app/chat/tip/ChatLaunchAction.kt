/*
 * Click handler that opens the chat screen for the given profile from the current activity, then
 * removes the floating tip if one is shown.
 */
package app.chat.tip

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.model.UserProfile2
import app.util.ActivityTracker
import com.lanvetra.xin.view.home.message.chat.ChatActivity

internal class ChatLaunchAction(
    private val chat: UserProfile2
) : (View) -> Unit {
    override fun invoke(v: View) {
        // currentActivity!! throws NullPointerException when no activity is tracked, before the
        // overlay is touched.
        ChatActivity.start(ActivityTracker.currentActivity!!, chat)
        if (AppUtils.floatingShown) {
            try {
                val topActivity = ActivityTracker.currentActivity
                val windowManager = topActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val view = AppUtils.floatingView
                if (view != null && windowManager != null) {
                    // An IllegalArgumentException from a view that is not attached to this window
                    // manager is ignored, and the flag is still cleared.
                    windowManager.removeViewImmediate(view)
                }
            } catch (ignored: IllegalArgumentException) {
            }
            AppUtils.floatingShown = false
        }
    }
}
