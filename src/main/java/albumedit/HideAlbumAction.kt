/*
 * Sends hideAlbum and lets HideAlbumSwitchUpdater set the switch from the profile it gets back.
 * Failures have no callback, so the switch keeps its last state.
 */
package albumedit

import api.ApiClient
import app.common.subscribeWithCallbacks
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

/**
 * 隐藏相册开关
 */
class HideAlbumAction(private val activity: AlbumEditActivity) : ()-> Unit{
    override fun invoke() {
        // The request always carries 0, whatever the switch currently shows.
        val defaultValue = 0
        subscribeWithCallbacks(
            api = ApiClient.getInstance().hideAlbum(defaultValue),
            onError = null,
            onNext = HideAlbumSwitchUpdater(activity)
        )
    }
}
