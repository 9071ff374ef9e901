/*
 * Deletes one album image by id, routes failures to AlbumErrorHandler, and only refreshes
 * UserCache on success, leaving views and the activity untouched.
 */
package albumedit

import api.ApiClient
import app.common.subscribeWithCallbacks
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class AlbumDeleteAction(private val activity: AlbumEditActivity, private val albumId:String):()-> Unit{
    override fun invoke() {
        subscribeWithCallbacks(
            api = ApiClient.getInstance().deleteAlbum(albumId),
            onError = AlbumErrorHandler(activity),
            onNext = AlbumInfoUpdater
        )
    }
}
