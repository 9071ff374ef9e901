package app.callback

import android.app.Activity
import app.chat.action.AccountStatusNavigator
import app.model.UserSession
import app.prefs.AuthManager
import app.prefs.UserCache

fun StoreLimits(activity: Activity): (UserSession) -> Unit = { session ->
    AuthManager.update(session.account)
    UserCache.update(session.user)
    AccountStatusNavigator.handleAccountDetail(session, activity)
}
