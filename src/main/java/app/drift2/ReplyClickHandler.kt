/*
 * Forwards a reply-button click to the adapter's onReplyClick callback, when one is set.
 */
package app.drift2

import android.view.View
import app.model.DriftComment

class ReplyClickHandler(val adapter: DriftRemindAdapter, val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onReplyClick?.invoke(comment)
    }
}
