/*
 * Binds each string item to a text row and, on tap, redraws the list and then passes the tapped
 * item to the owner's optional itemClickListener.
 */
package app.citypicker

import android.widget.TextView
import ui.adapter.BaseListAdapter
import app.common.setOnClickHandler
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

internal class CityAdapter : BaseListAdapter<String?, BaseViewHolder>(R.layout.item_city) {
    var itemClickListener: ((String?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String?) {
        val textView = holder.getView<TextView>(R.id.mContentText)
        textView.text = item
        textView.setOnClickHandler {
            // All rows are redrawn before the listener runs, and the listener may then swap in new
            // data.
            notifyDataSetChanged()
            itemClickListener?.invoke(item)
        }
        holder.setText(R.id.mContentText, item)
    }
}
