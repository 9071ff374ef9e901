/*
 * Renders each chat-guide string as a line in a TextView that starts with a small circle icon. The
 * text is prefixed with two spaces, and the first space is drawn as a centered image span sized
 * 12dp square.
 */
package chat.actions

import ui.adapter.BaseListAdapter
import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import app.common.dp2px
import app.span.CenteredImageSpan

// Each guide line is prefixed with a circle tag icon
class ChatGuideAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.item_chat_guide) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val adapterContext: Context? = context
        with(holder.getView<TextView>(R.id.tv_guide)) {
            // The span covers only index 0, so the second space stays as a gap between the icon
            // and the text.
            val ss = SpannableString("  $item")
            val drawable = resources.getDrawable(R.drawable.ic_circle_tag)
            // Without a context the icon keeps the drawable's own height
            val size = if (adapterContext != null) adapterContext.dp2px(12) else drawable.minimumHeight
            drawable.setBounds(0, 0, size, size)

            ss.setSpan(CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = ss
        }
    }
}
