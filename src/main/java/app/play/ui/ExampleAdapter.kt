/*
 * Binds plain strings into rows, showing each in tv_content. A click on a row goes through
 * ExampleClickHandler to itemClickListener, which the owner sets.
 */
package app.play.ui

import android.view.View
import app.common.setOnClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class ExampleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_play_content_example, null) {

    /**
     * Read at click time, so it can be set or replaced after rows are bound.
     */
    var itemClickListener: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
        holder.getView<View>(R.id.tv_content).setOnClickHandler(
            ExampleClickHandler(this, item)
        )
    }
}
