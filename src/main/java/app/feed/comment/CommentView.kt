/*
 * Callbacks a comment screen implements: show the feed itself, the loaded comment list, or one
 * newly sent comment.
 */
package app.feed.comment

import app.base.BaseView

import app.model.Feed
import app.model.FeedComment

interface CommentView : BaseView {

    fun showDynamic(feed: Feed)

    fun showComments(comments: List<FeedComment>)

    fun showComment(comment: FeedComment)

}
