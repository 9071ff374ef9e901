/*
 * Stores the profile returned by a deletion in UserCache, without touching any view.
 */
package albumedit

import app.model.UserProfile2
import app.prefs.UserCache

object AlbumInfoUpdater : (UserProfile2) -> Unit {
    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
    }

}
