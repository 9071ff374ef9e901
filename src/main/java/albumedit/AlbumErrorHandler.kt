/*
 * Reports an album request failure as a toast and, for some messages, reveals the cancel-album
 * entry and wires it to AlbumCancelConfirm.
 */
package albumedit

import app.common.setThrottledClick
import app.common.setVisible
import app.common.showToast
import app.databinding.ActivityAlbumEditBinding
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity

class AlbumErrorHandler(private val activity: AlbumEditActivity):(Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        // A null message shows no toast and also fails the check below, so nothing changes on
        // screen.
        throwable.message?.let { activity.showToast(it) }

        // 错误信息包含"取消"时显示取消相册入口
        if (throwable.message?.contains("取消") == true)
        {
            val binding = activity.binding as ActivityAlbumEditBinding
            binding.llCancel.setVisible()
            // Each matching error sets this click handler again on tvCancel.
            binding.tvCancel.setThrottledClick(AlbumCancelConfirm(activity))
        }
    }
}
