/*
 * Shows one lawn topic with its comment thread and lets the user comment or reply. The topic comes
 * serialized from the intent, and initView fills its header, attaches ForumCommentAdapter and
 * requests the comment list through CommentPresenter. The activity is the CommentView, whose
 * setComments takes the loaded list and whose addComment takes each posted comment. The
 * replyComment field links the pieces: adapter actions set it, a post sends it along, and hiding
 * the keyboard with an empty field clears it.
 */
package com.lanvetra.xin.view.home.feature.lawn.forum.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvetra.xin.R
import api.ApiClient
import app.base.BaseActivity
import app.lawn.comment.CommentPresenter
import app.lawn.comment.CommentView
import app.lawn.comment.ForumCommentAdapter
import app.lawn.comment.ForumCommentAdapter.CommentActionListener
import app.common.cachedRequest
import app.common.formatRelativeTime
import app.common.hideKeyboard
import app.common.observeKeyboard
import app.common.onClick
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.LawnForumDetailBinding
import app.db.CallbackDispatcher
import app.db.DispatchListener
import app.dispatch3.PanelSpinListener
import app.dispatch3.TaskCallback
import app.model.Comment
import app.model.LawnComment as LawnForum

class LawnForumDetailActivity : BaseActivity<LawnForumDetailBinding, CommentView, CommentPresenter>(false),
  CommentView, CommentActionListener {

  private val topic by lazy { intent.getSerializableExtra("topic") as LawnForum }
  private val commentAdapter = ForumCommentAdapter()

  /**
   * Null means the next post is a top-level comment on the topic.
   */
  private var replyComment: Comment? = null

  override fun initView() {
    binding.llTitle.titleText.text = ""
    binding.llTitle.ivBack.onClick { finish() }

    with(binding) {
      with(topic) {
        avAvatar.setUser(this.user, false, null)
        tvNick.text = this.user.nick
        tvContent.text = this.content
        tvTime.text = formatRelativeTime(createTime)

        tvComment.onClick {
          val text = binding.etComment.text
          if (text.toString().isBlank()) {
            showToast(this@LawnForumDetailActivity, "还未输入内容")
          } else {
            // When there is no presenter, nothing is sent.
            presenter?.let { commentPresenter ->
              val forum = topic
              val content = text.toString()
              // Captured once so both reply ids come from the same comment, and null sends null
              // for both.
              val reply = replyComment
              cachedRequest(
                ApiClient.instance.commentLawnTopic(
                  forum.id, forum.user.id, content,
                  reply?.getReplyUserId(), reply?.getReplyParentId()
                )
              ).subscribe(PanelSpinListener(commentPresenter, 16), DispatchListener(commentPresenter, 11))
            }
          }
        }
      }
      rvComment.layoutManager = LinearLayoutManager(this@LawnForumDetailActivity)
      rvComment.adapter = commentAdapter
      commentAdapter.listener = this@LawnForumDetailActivity

      // The list is requested once, when the view is set up.
      presenter?.let { commentPresenter ->
        cachedRequest(ApiClient.instance.getTopicCommentList(topic.id, 0))
          .subscribe(CallbackDispatcher(commentPresenter, 10), DispatchListener(commentPresenter, 11))
      }
    }

    // Once the keyboard is gone with nothing typed, drop the reply target
    observeKeyboard { visibility, _ ->
      if (visibility == View.GONE) {
        if (binding.etComment.text.isBlank()) {
          replyComment = null
          binding.etComment.hint = "评论一下"
        }
      }
    }
  }

  override fun createBinding() = LawnForumDetailBinding.bind(
    layoutInflater.inflate(R.layout.activity_lawn_forum_detail, null)
  )

  override fun createPresenter() = CommentPresenter()

  /**
   * Copied into a mutable list so addComment can append to it later.
   */
  override fun setComments(comments: List<Comment>) {
    commentAdapter.items = comments.toMutableList()
  }

  override fun onCommentAction(position: Int, comment: Comment) {
    // Only position values 0 and 3 pick a reply target, and other values are ignored.
    if (position == 0 || position == 3) {
      // If text is already typed, the tap is ignored and the current target is kept.
      if (binding.etComment.text.isNullOrBlank()) {
        replyComment = comment
        binding.etComment.hint = "回复 ${replyComment?.user?.nick}"
        showKeyboardDelayed(binding.etComment)
      }
    }
  }

  override fun addComment(comment: Comment) {
    // A null parentId counts as 0, so the comment is added at the top level.
    if ((comment.parentId ?: 0) > 0) {
      // Every item whose id matches gets the child, with a full refresh for each match.
      commentAdapter.items.forEach {
        if (comment.parentId == it.id) {
          it.addChildren(comment)
          commentAdapter.notifyDataSetChanged()
        }
      }
    } else {
      commentAdapter.items.add(comment)
      // The position is the new item's index, plus one when a header exists. With a header
      // and 3 items, it is 3.
      commentAdapter.notifyItemInserted(commentAdapter.items.size - 1 + if (commentAdapter.hasHeader()) 1 else 0)
      // A first item also gets a full refresh after the insert notice.
      if (commentAdapter.items.size == 1) {
        commentAdapter.notifyDataSetChanged()
      }
    }

    // Runs in both branches, and the emptied field lets the keyboard observer drop the reply
    // target.
    binding.etComment.text.clear()
    hideKeyboard(binding.etComment)
  }

}
