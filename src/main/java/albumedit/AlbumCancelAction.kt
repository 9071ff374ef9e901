/*
 * Sends the cancelAlbum request with no error callback, and on success hands off to
 * AlbumUpdateFinisher, which caches the profile and closes the screen.
 */
package albumedit

import api.ApiClient
import app.common.subscribeWithCallbacks
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class AlbumCancelAction(private val activity: AlbumEditActivity):() -> Unit{
    override fun invoke() {

        subscribeWithCallbacks(
            api = ApiClient.getInstance().cancelAlbum(),
            onError = null,
            onNext = AlbumUpdateFinisher(activity)
        )
    }

}
