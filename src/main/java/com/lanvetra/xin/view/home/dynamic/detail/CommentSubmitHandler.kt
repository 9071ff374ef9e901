/*
 * Wraps submitted comment text and the activity in a SendCommentAction, then passes that action to
 * AppUtils.showBanWordOrRun.
 */
package com.lanvetra.xin.view.home.dynamic.detail

import app.feed.comment.SendCommentAction
import app.util.AppUtils

class CommentSubmitHandler(val activity: FeedDetailActivity) : (String) -> Unit {
  override fun invoke(commentText: String) {
    AppUtils.showBanWordOrRun(
      activity,
      SendCommentAction(
        activity,
        commentText
      )
    )
  }
}
