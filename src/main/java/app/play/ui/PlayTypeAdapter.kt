/*
 * Binds UserLevel items into rows, showing each name in tv_name. Clicks pass the bound item
 * through PlayTypeClickHandler to itemClickListener.
 */
package app.play.ui

import android.widget.TextView
import app.common.setOnClickHandler
import app.model.UserLevel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class PlayTypeAdapter : BaseQuickAdapter<UserLevel, BaseViewHolder>(R.layout.item_play_type_select, null) {

    var itemClickListener: ((UserLevel) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: UserLevel) {
        holder.setText(R.id.tv_name, item.name)
        val view: TextView = holder.getView(R.id.tv_name)
        view.text = item.name
        // A new handler is made on each bind, so a recycled row reports the item it was last bound
        // to.
        view.setOnClickHandler(PlayTypeClickHandler(this, item))
    }
}
