/*
 * Works like the comment entry click action: a feed with comments banned gets only a toast;
 * otherwise a bottom FeedCommentDialog opens and passes submitted text to ReplySubmitHandler.
 */
package com.lanvetra.xin.view.home.dynamic.detail

import app.databinding.FeedDetailBinding as ActivityFeedDetailBinding
import app.common.showToast
import app.model.Feed
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog

class CommentEntryHandler(
  val feed: Feed,
  val context: ActivityFeedDetailBinding,
  val activity: FeedDetailActivity
) : () -> Unit {

  override fun invoke() {
    if (feed.isCommentBan) {
      context.showToast("Ta设置了禁止评论")
    } else {
      AppUtils.showBottomPopup(
        activity,
        FeedCommentDialog(activity, ReplySubmitHandler(activity))
      )
    }
  }
}
