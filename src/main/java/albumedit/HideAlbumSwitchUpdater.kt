/*
 * Success callback of HideAlbumAction: stores the new profile, then reads it back from UserCache
 * to set hideAlbumSwitch.
 */
package albumedit

import app.databinding.ActivityAlbumEditBinding
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class HideAlbumSwitchUpdater(private val activity: AlbumEditActivity):(UserProfile2) -> Unit{
    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
        val binding = activity.binding as ActivityAlbumEditBinding
        // Opened means a cached profile with hideAlbum equal to 1. A null cache or any other
        // value, for example 0, closes the switch.
        val hiddenAlbum: Boolean = UserCache.get()?.let { it.hideAlbum == 1 } == true
        binding.hideAlbumSwitch.setOpened(hiddenAlbum)
    }
}
