/*
 * View contract extending BaseView with one method that takes a UserSession.
 */
package app.onboarding

import app.base.BaseView
import app.model.UserSession

interface InitSelfInfoView : BaseView {
    fun showUserSession(session: UserSession)
}
