/*
 * View contract implemented by RemindCommentFragment; showUser defaults to a no-op.
 */
package app.remind.comment

import app.base.BaseView
import app.model.FeedComment
import app.model.UserSession

interface RemindCommentView : BaseView {

    fun showComments(comments: List<FeedComment>)

    fun showUser(session: UserSession) {}
}
