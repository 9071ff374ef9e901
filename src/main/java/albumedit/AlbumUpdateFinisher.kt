/*
 * Caches the returned profile before calling finish(), so the cache already holds it when the edit
 * screen closes.
 */
package albumedit

import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class AlbumUpdateFinisher(private val activity: AlbumEditActivity):(UserProfile2)-> Unit{
    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
        activity.finish()
    }

}
