/*
 * Binds each image path string to item_album_edit. The path is loaded into iv_album, iv_delete
 * forwards that path to onDeleteListener through DeleteClickListener, and a tap on the whole row
 * opens the gallery through PreviewClickListener.
 */
package albumedit

import android.view.View
import android.widget.ImageView
import app.common.setOnClickHandler
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

/**
 * 相册列表适配器
 */
class AlbumEditAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_album_edit, null) {


    override fun convert(holder: BaseViewHolder, item: String) {
        AppUtils.loadAvatar(view = holder.getView<ImageView>(R.id.iv_album), path = item)
        holder.getView<View>(R.id.iv_delete).setOnClickHandler(DeleteClickListener(this, item))

        // The holder itself is passed, not its current position, so the position is read when the
        // row is tapped.
        holder.itemView.setOnClickHandler(PreviewClickListener(this, holder))  //预览画廊
    }

    /**
     * Null by default, so delete taps do nothing until the owner assigns this.
     */
    var onDeleteListener:((String) -> Unit)? = null

}
