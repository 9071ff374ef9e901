/*
 * Submits one album image. It first calls b() on any dialog still held in
 * AppUtils.loadingDialogRef, then creates a new LoadingDialog, stores it in that shared weak
 * reference, sets b_4 and calls l(), and only then sends addAlbum. On success, AddAlbumFinisher
 * reaches the dialog through the same reference, and on error b() is called on the local dialog.
 */
package albumedit

import api.ApiClient
import app.common.subscribeWithCallbacks
import app.util.AppUtils
import com.ralvebex.base.view.dialog.LoadingDialog
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lxj.xpopup.core.PopupInfo
import java.lang.ref.WeakReference

/**
 * 显示加载框并提交相册图片
 */
class AddAlbumAction(private val activity: AlbumEditActivity):(String) -> Unit {
    override fun invoke(album: String) {
        AppUtils.loadingDialogRef?.get()?.let { loadingDialog ->
            (loadingDialog as LoadingDialog).b()
        }
        val dialog = LoadingDialog(activity)
        AppUtils.loadingDialogRef = WeakReference(dialog)
        dialog.b_4 = PopupInfo()
        dialog.l()

        subscribeWithCallbacks(
            api = ApiClient.getInstance().addAlbum(album),
            onError = { dialog.b() },
            onNext = AddAlbumFinisher(activity)
        )
    }
}
