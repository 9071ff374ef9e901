/*
 * Binds each selected LocalMedia to a grid cell that shows its rounded thumbnail, a delete button
 * and a video badge. A click on delete runs RemoveMediaAction, which removes the item from this
 * adapter and then calls onDeleteListener.
 */
package app.feed.publish

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetra.xin.R
import app.common.gone
import app.common.loadMiniRoundedImage
import app.common.onClick
import app.common.visible

class MediaImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_publish_feed_image, null) {
    /**
     * Optional hook that receives the removed item after it has left the adapter's data; while it
     * is null, nobody is told.
     */
    var onDeleteListener: ((LocalMedia) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        with(holder) {
            val url = item.realPath
            getView<ImageView>(R.id.mImageView).loadMiniRoundedImage(url, 14)
            getView<View>(R.id.mDeleteImage).onClick(RemoveMediaAction(this@MediaImageAdapter, item))
            val videoIcon = getView<View>(R.id.iv_video)
            // The badge shows only when the mime type carries video, so image items hide it.
            if (PictureMimeType.isHasVideo(item.mimeType)) {
                videoIcon.visible()
            } else {
                videoIcon.gone(false)
            }
        }
    }
}
