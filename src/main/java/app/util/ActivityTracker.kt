/*
 * Keeps one process-wide reference to the Activity most recently created, started or resumed. Code
 * elsewhere can then reach the current screen without holding its own reference. It only receives
 * events after being registered as lifecycle callbacks on the Application.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks {
	var currentActivity: Activity? = null

	val topActivity: Activity? get() = currentActivity

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		currentActivity = activity
	}

	override fun onActivityStarted(activity: Activity) {
		currentActivity = activity
	}

	override fun onActivityResumed(activity: Activity) {
		currentActivity = activity
	}

	override fun onActivityPaused(activity: Activity) {
	}

	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	override fun onActivityDestroyed(activity: Activity) {
		// Clears the reference only when the destroyed activity is the one being tracked. A newer
		// activity that has already resumed therefore stays in place.
		if (currentActivity == activity) {
			currentActivity = null
		}
	}
}
