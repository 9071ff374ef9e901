/*
 * Success callback of AddAlbumAction: caches the returned profile, clears the pending upload in
 * the activity and calls b() on the dialog that AddAlbumAction stored in
 * AppUtils.loadingDialogRef.
 */
package albumedit

import app.databinding.ActivityAlbumEditBinding
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.AppUtils
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.ralvebex.base.view.dialog.LoadingDialog

/**
 * 添加相册之后调用，更新用户信息、重置上传按钮并关闭加载框
 */
class AddAlbumFinisher(private val activity: AlbumEditActivity) : (UserProfile2) -> Unit {

    override fun invoke(userProfile: UserProfile2) {
        UserCache.update(userProfile)
        // Clearing avatarPath and restoring ic_photo_add together return the upload slot to its
        // empty state.
        activity.avatarPath = null
        val binding = activity.binding as ActivityAlbumEditBinding
        binding.ivUpload.setImageResource(R.drawable.ic_photo_add)
        // If the reference was never set or its dialog has been collected, this call is skipped.
        AppUtils.loadingDialogRef?.get()?.let { loadingDialog ->
            (loadingDialog as LoadingDialog).b()
        }
    }

}
