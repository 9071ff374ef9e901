/*
 * Shows CoinItem tags as a multi-select list whose chosen set is selectedTags; a click toggles the
 * tag there by id, redraws all rows, then calls toggleListener.
 */
package app.bottle

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.l_2
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.CoinItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import adapter.BaseListAdapter

class SelectedTagAdapter(selects: MutableList<CoinItem>) : BaseListAdapter<CoinItem>(R.layout.item_user_screen) {

    /**
     * The list given to the constructor is used directly, so toggles change the caller's list.
     */
    val selectedTags: MutableList<CoinItem> = selects

    var toggleListener: ((CoinItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CoinItem) {
        val contentView = holder.getView<View>(R.id.ll_content)
        // Ids are compared with ==, so two tags with null ids count as the same tag.
        if (selectedTags.any { it.id == item.id }) {
            l_2.p(R.drawable.ui_drift_tag_back, contentView)
        } else {
            l_2.p(R.drawable.ui_gary_round, contentView)
        }
        contentView.setOnClickHandler {
            if (selectedTags.any { it.id == item.id }) {
                // removeAll drops every entry with this id, so duplicates are cleared in one
                // click.
                selectedTags.removeAll { n -> n.id == item.id }
            } else {
                selectedTags.add(item)
            }
            notifyDataSetChanged()
            toggleListener?.invoke(item)
        }
        holder.getView<TextView>(R.id.tv_content).text = item.name
        val tipView = holder.getView<View>(R.id.tv_tip)
        if (item.tip.isNullOrEmpty()) {
            tipView.setHidden(false)
        } else {
            tipView.setVisible()
        }
        (tipView as TextView).text = item.tip
    }
}
