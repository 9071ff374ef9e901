/*
 * Writes a returned profile into UserCache and does nothing else.
 */
package albumedit

import app.model.UserProfile2
import app.prefs.UserCache

object AlbumInfoRefresher: (UserProfile2) -> Unit {
    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
    }
}
