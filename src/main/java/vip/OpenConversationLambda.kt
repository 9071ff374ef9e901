/*
 * No-argument action that launches SelectConversationActivity from the activity ActivityTracker
 * currently holds, using e5_2.d with the single extra noted below. If no activity is tracked,
 * nothing is started.
 */
package vip

import app.util.ActivityTracker
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.message.conversation.SelectConversationActivity

internal object OpenConversationLambda : Function0<Unit> {
	override fun invoke() {
		ActivityTracker.currentActivity?.let { activity ->
			// Starts SelectConversationActivity with the extra "type" = 1
			e5_2.d(
				activity,
				SelectConversationActivity::class.java,
				arrayOf<Pair<String, Any?>>("type" to 1)
			)
		}
	}
}
