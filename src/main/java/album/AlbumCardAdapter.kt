/*
 * Binds album image URLs into card items and blurs them unless the cached user has an album or is
 * VIP. A tap checks UserCache again, so access follows the state at click time, not at bind time.
 * Users who pass the check open the full-screen pager over the whole list. Everyone else gets a
 * dialog whose two actions start ValvoNorActivity or show the VipDialog popup.
 */
package album

import android.widget.ImageView
import ui.adapter.BaseListAdapter
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.prefs.UserCache
import app.util.AppUtils
import app.util.loadAvatar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.common.ImagePagerActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.ralvebex.base.model.RemindInfo

/**
 * 如果未开通vip或未人脸，提示去认证或开通会员
 * 认证或开通会员后，跳转到图片预览界面
 */
class AlbumCardAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.item_card_album) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val targetImage = holder.getView<ImageView>(R.id.rv_image)
        val user = UserCache.get()
        // Example: a null user, or haveAlbum false, together with no VIP gives a blurred image.
        // Either condition being true gives a sharp one.
        val needBlur = !(user?.haveAlbum() ?: false) && !UserCache.isVip()
        targetImage.loadAvatar(item, false, blurred = needBlur)
        holder.itemView.setOnClickHandler {
            val user = UserCache.get()
            val needToValvoNor = user?.haveAlbum() ?: false
            if (needToValvoNor || UserCache.isVip()) {
                // The adapter's full data list and the tapped layoutPosition are passed, so the
                // pager opens on the image that was tapped.
                ImagePagerActivity.ImageLauncher.start(context, data, holder.layoutPosition)
                return@setOnClickHandler
            }
            context.showRemindDialog(
                RemindInfo(
                    "认证后或开通会员可查看他人的真人相册",
                    okText = "开通会员",
                    noText = "立即认证"
                ),
                { ValvoNorActivity.Starter.start(context) },
                { AppUtils.showCenterPopup(context, VipDialog(context, 6), true) },
            )
        }
    }
}
