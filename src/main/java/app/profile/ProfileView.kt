package app.profile

import app.base.BaseView
import app.model.CreditInfo

/** The profile screen's view: shows the user profile the presenter loaded. */
interface ProfileView : BaseView {
    fun showProfile(profile: CreditInfo)
}
