/*
 * Holds mutable process-wide settings and references that are assigned elsewhere, with one derived
 * check.
 */
package app.util

import android.app.Application
import android.os.Build
import api.ActionCodeListener

///////////////////////////////////////////////////////////////////////////// AppState

object AppState{
	var tag: String = ""
	var channel: String = ""
	var enabledFlag: Boolean? = true
	var application: Application?=null
	var appHelper: ActionCodeListener?=null

	fun isEdgeToEdgeEnabled(): Boolean {
		// enabledFlag is nullable, so comparing with == true treats null as off. SDK level 36 or
		// above is also required.
		return enabledFlag == true && Build.VERSION.SDK_INT >= 36
	}
}
