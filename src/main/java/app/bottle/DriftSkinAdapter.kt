/*
 * Binds each Skin to an item_drift_skin row: its name, its info text when wanted, and its image
 * through loadAvatar. Taps are routed through setThrottledClick to clickListener, which callers
 * assign after construction.
 */
package app.bottle

import android.widget.ImageView
import app.common.setThrottledClick
import app.model.Skin
import app.util.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class DriftSkinAdapter(val showInfo: Boolean) : BaseQuickAdapter<Skin, BaseViewHolder>(R.layout.item_drift_skin, null) {
    var clickListener: ((Skin) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Skin) {
        val skin = item
        with(holder) {
            setText(R.id.tv_name, skin.name)
            // When showInfo is false, tv_info is hidden and its text is never set.
            if (showInfo) {
                setText(R.id.tv_info, skin.info)
            } else {
                setGone(R.id.tv_info, true)
            }
            loadAvatar(getView<ImageView>(R.id.iv_skin), skin.url)
            // A null clickListener turns taps into no-ops.
            app.common.setThrottledClick(itemView) { clickListener?.invoke(skin) }
        }
    }
}
