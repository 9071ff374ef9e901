/*
 * Shows a person's album image URLs in a grid and locks them unless the cached user has an album
 * or is VIP. A locked image gets an extra transform when it loads. Tapping a locked image opens a
 * remind dialog with two actions instead of the full-screen pager.
 */
package home.person

import android.widget.ImageView
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.prefs.UserCache
import app.util.loadAvatar
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.ImagePagerActivity
import com.ralvebex.base.model.RemindInfo

class PersonAlbumAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_person_album, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageUrl = item

        // Computed at bind time, so a row keeps its look after a status change until it is bound
        // again.
        val imageLock = !(UserCache.get()?.haveAlbum() == true || UserCache.isVip())
        holder.getView<ImageView>(R.id.rv_image).loadAvatar(imageUrl) { if (imageLock) it.apply(RequestOptions().transform(yh.b_2(30, 2))) }

        holder.itemView.setOnClickHandler {
            // Checked again on tap instead of reusing imageLock, so a new status takes effect
            // before the row rebinds.
            if (UserCache.get()?.haveAlbum() == true || UserCache.isVip()) {
                // The whole data list and the tapped row's position are passed so the pager opens
                // at the tapped image.
                ImagePagerActivity.ImageLauncher.start(context, data, holder.layoutPosition)
            } else {
                showRemindDialog(
                    context,
                    RemindInfo(
                        content = "认证后或开通会员可查看他人的真人相册",
                        okText = "开通会员",
                        noText = "立即认证"
                    ),
                    OpenValvoNorAction(this),
                    OpenVipDialogAction(this)
                )
            }
        }
    }
}
