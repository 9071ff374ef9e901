/*
 * Binds each gift into a grid cell with two alternative layouts, one shown when the gift's id
 * equals selectedId and the other otherwise. A tap on the unselected layout goes through
 * GiftSelectListener, which changes selectedId and rebinds all rows. A tap on give goes through
 * GiftGiveListener to onGiveListener, which the owning fragment assigns.
 */
package gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.util.AppUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import app.model.Gift
import ui.adapter.BaseListAdapter

class GiftAdapter : BaseListAdapter<Gift, BaseViewHolder>(R.layout.item_gift_info), LoadMoreModule {

    /**
     * Starts at 0, so no cell shows as selected before the first tap unless some gift has id 0.
     */
    var selectedId: Int = 0

    /**
     * Stays null until the owner assigns it, and give taps do nothing while it is null.
     */
    var onGiveListener: ((Gift) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Gift) {
        // Both layouts are switched by the same selectedId test, in opposite branches.
        val clToUnselect = holder.getView<View>(R.id.cl_unselect)
        if (selectedId == item.id) {
            setHidden(clToUnselect, false)
        } else {
            setVisible(clToUnselect)
        }
        // Handlers are attached again on every bind, so a recycled view always acts on the item it
        // now shows.
        setOnClickHandler(clToUnselect, GiftSelectListener(this, item))

        val clSelected = holder.getView<View>(R.id.cl_select)
        if (selectedId == item.id) {
            setVisible(clSelected)
        } else {
            setHidden(clSelected, false)
        }

        // Each layout has its own image and text views, so both get the same data.
        AppUtils.loadAvatar(holder.getView<ImageView>(R.id.iv_gift), item.imageUrl)
        AppUtils.loadAvatar(holder.getView<ImageView>(R.id.iv_gift1), item.imageUrl)
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_coin).text = item.info
        holder.getView<TextView>(R.id.tv_coin1).text = item.info

        val tvGive = holder.getView<View>(R.id.tv_give)
        setOnClickHandler(tvGive, GiftGiveListener(this, item))
    }
}
