/*
 * View contract whose only addition reports a registered account's UserSession.
 */
package app.register

import app.base.BaseView
import app.model.UserSession

interface RegisterTwoView : BaseView {
    fun onRegisterSuccess(account: UserSession)
}
