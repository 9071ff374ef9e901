/*
 * Builds a callback that passes each session, with the activity, to
 * AccountStatusNavigator.handleAccountDetail.
 */
package app.callback

import android.app.Activity
import app.chat.action.AccountStatusNavigator
import app.model.UserSession

fun StoreLimits(activity: Activity): (UserSession) -> Unit = { session ->
    AccountStatusNavigator.handleAccountDetail(session, activity)
}
