package dialog.actions

import android.view.View
import app.util.ActivityTracker
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity

internal object OpenValvoNorClick : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        val activity = ActivityTracker.currentActivity
        // With no top activity the click does nothing; otherwise ValvoNorActivity is started from
        // that activity.
        if (activity != null) {
            val initialIndex = ValvoNorActivity.INITIAL_INDEX
            ValvoNorActivity.Starter.start(activity)
        }
    }
}
