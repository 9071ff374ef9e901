/*
 * Contract through which a comment screen receives either a list of comments or a single comment.
 */
package app.lawn.comment

import app.base.BaseView
import app.model.Comment

interface CommentView : BaseView {

    fun setComments(comments: List<Comment>)
    fun addComment(comment: Comment)

}
