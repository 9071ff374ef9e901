/*
 * Binds TopicItem rows with an icon and a title, and forwards taps to onItemClick.
 */
package lawn

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import app.common.onClick
import app.model.TopicItem
import recycler.SimpleListAdapter
import app.util.AppUtils

class LawnAdapter : SimpleListAdapter(R.layout.item_lawn_hot,  null) {

    /**
     * Read at tap time, so it may be assigned after rows are bound; while it is null, taps are
     * ignored.
     */
    var onItemClick: ((TopicItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Anything other than a TopicItem throws ClassCastException.
        item as TopicItem
        AppUtils.loadAvatar(helper.getView(R.id.iv_icon), item.icon)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.title

        helper.itemView.onClick { onItemClick?.invoke(item) }
    }

}
