/*
 * Shows a remind dialog warning that each user may cancel the real-person album only once, and
 * passes AlbumCancelAction as the dialog's final callback.
 */
package albumedit

import app.common.showRemindDialog
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.ralvebex.base.model.RemindInfo

/**
 * 取消提示框
 */
class AlbumCancelConfirm(private val activity: AlbumEditActivity):()-> Unit{
    override fun invoke() {
        val content ="每个用户仅一次取消真人相册的机会，确定要使用吗？"
        val info = RemindInfo(content)
        showRemindDialog(activity, info, null, AlbumCancelAction(activity))
    }
}
