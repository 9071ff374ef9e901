/*
 * Shows selectable screening rules with one current selection, kept in selected and seeded from
 * AppSettings by mode; a click moves the selection, tells selectListener and redraws every row.
 */
package app.bottle

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.l_2
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.model.TagRule
import app.prefs.AppSettings
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import adapter.BaseListAdapter

/**
 * Mode 1 reads AppSettings.matchScreen and uses ui_match_screen for the chosen row; any other mode
 * uses the drift setting and ui_drift_screen.
 */
class ScreenAdapter(private val mode: Int = 0) : BaseListAdapter<TagRule>(R.layout.item_user_screen) {

    var selected: TagRule? = null
    var selectListener: ((TagRule) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TagRule) {
        val contentView = holder.getView<View>(R.id.ll_content)
        // Rows match the selection by type only, so every row sharing its type is drawn as chosen.
        if (selected?.type == item.type) {
            l_2.p(if (mode == 1) R.drawable.ui_match_screen else R.drawable.ui_drift_screen, contentView)
        } else {
            l_2.p(R.drawable.ui_gary_round, contentView)
        }
        contentView.setOnClickHandler {
            selected = item
            selectListener?.invoke(item)
            notifyDataSetChanged()
        }
        holder.getView<TextView>(R.id.tv_content).text = item.content
        val tipView = holder.getView<View>(R.id.tv_tip)
        if (item.tip.isNullOrEmpty()) {
            tipView.setHidden(false)
        } else {
            tipView.setVisible()
        }
        (tipView as TextView).text = item.tip
    }

    init {
        selected = if (mode == 1) AppSettings.matchScreen else AppSettings.driftScreen
    }
}
