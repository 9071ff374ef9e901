/*
 * Click action for a drift's text that toasts its content, or an empty string when content is
 * null.
 */
package app.drift3

import android.widget.TextView
import app.common.showToast
import app.model.Drift

class BindContentAction(
    private val textView: TextView,
    private val item: Drift,
) : () -> Unit {
    override fun invoke() {
        val msg = item.content ?: ""
        textView.showToast(msg)
    }
}
