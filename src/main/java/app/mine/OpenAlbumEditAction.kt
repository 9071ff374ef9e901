/*
 * Click handler that launches AlbumEditActivity through its Launcher with the fragment's context,
 * which may be null.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

internal class OpenAlbumEditAction(val owner: MineFragment) : ((View) -> Unit) {

    override fun invoke(v: View) {
        AlbumEditActivity.Launcher.start(owner.context)
    }

}
