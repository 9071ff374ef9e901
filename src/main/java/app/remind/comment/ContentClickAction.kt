/*
 * A click forwards the comment to the adapter's onCommentClick; nothing happens while that is
 * unset.
 */
package app.remind.comment

import android.view.View
import app.model.FeedComment

class ContentClickAction(private val adapter: RemindCommentAdapter, private val comment: FeedComment) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onCommentClick?.invoke(comment)
    }
}
