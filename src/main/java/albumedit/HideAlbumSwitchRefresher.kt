/*
 * Caches the returned profile and then sets hideAlbumSwitch from the cache rather than from the
 * argument.
 */
package albumedit

import app.databinding.ActivityAlbumEditBinding
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class HideAlbumSwitchRefresher(private val activity: AlbumEditActivity): (UserProfile2) -> Unit{
    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
        val binding = activity.binding as ActivityAlbumEditBinding
        // The switch opens only when a cached profile exists and its hideAlbum is exactly 1. A
        // missing profile, or a value such as 0 or 2, leaves it closed.
        val hiddenAlbum: Boolean = UserCache.get()?.let { it.hideAlbum == 1 } == true
        binding.hideAlbumSwitch.setOpened(hiddenAlbum)
    }
}
