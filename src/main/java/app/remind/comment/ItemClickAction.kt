/*
 * Behaves like ContentClickAction: a click forwards the comment to the adapter's onCommentClick,
 * if one is set.
 */
package app.remind.comment

import android.view.View
import app.model.FeedComment

class ItemClickAction(private val adapter: RemindCommentAdapter, private val comment: FeedComment) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onCommentClick?.invoke(comment)
    }
}
