/*
 * List adapter that shows each emoji string as a text item; tapping an item passes that string to
 * onEmojiSelected.
 */
package app.chat.dialogs

import app.common.setOnClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class EmojiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_emoj_string, null) {
    /**
     * Set by the owner of the adapter; while it is null, taps are ignored.
     */
    var onEmojiSelected: ((String) -> Unit)? = null

    // Binds one emoji item
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
        holder.itemView.setOnClickHandler(EmojiClickLambda(this, item))
    }
}
