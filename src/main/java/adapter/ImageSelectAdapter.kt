/*
 * Shows picked local media as rounded thumbnails built from realPath, each with a delete button
 * that removes its own item from the adapter.
 */
package adapter

import android.view.View
import android.widget.ImageView
import app.common.loadMiniRoundedImage
import app.common.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.luck.picture.lib.entity.LocalMedia

class ImageSelectAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_publish_feed_image, null) {
    val items: MutableList<LocalMedia> get() = data

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        holder.getView<ImageView>(R.id.mImageView).loadMiniRoundedImage(item.realPath, 14)
        // The video marker is hidden for every row, whatever the media type of the item.
        holder.getView<View>(R.id.iv_video).visibility = View.GONE
        // Removes the bound item object rather than a captured position, so the right row goes
        // even after earlier rows were removed.
        holder.getView<View>(R.id.mDeleteImage).onClick { remove(item) }
    }
}
