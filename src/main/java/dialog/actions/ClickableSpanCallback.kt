/*
 * Span that passes its stored position to the optional callback when clicked, and draws its text
 * without underline or shadow.
 */
package dialog.actions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableSpanCallback(
    val position: Int,
    val callback: ((Int) -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) { callback?.invoke(position) }
    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies link styling first, so the two lines after it override its
        // underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
