/*
 * Row click handler that passes its captured comment to the adapter's current reply listener, and
 * does nothing when none is set.
 */
package app.feed.comment

import android.view.View

import app.model.FeedComment

internal class CommentClickAction(
        val owner: CommentAdapter,
        val comment: FeedComment
) : (View) -> Unit {

    override fun invoke(it: View) {
        owner.onReplyClickListener?.invoke(comment)
    }

}
