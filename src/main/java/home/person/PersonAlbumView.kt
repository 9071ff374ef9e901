/*
 * Callback the album presenter uses to deliver a loaded user profile.
 */
package home.person

import app.base.BaseView
import app.model.UserProfile2

interface PersonAlbumView : BaseView {
    fun showUserDetail(user: UserProfile2)
}
