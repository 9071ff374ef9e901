/*
 * Shows the chosen comment-visibility label, ignoring its index; PublishFeedAction later maps this
 * text to a code.
 */
package app.feed.publish

import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity

class CommentVisibilitySetter(private val activity: FeedPublishActivity) : (Int, String) -> Unit {
    override fun invoke(index: Int, result: String) {
        activity.binding.tvCommentVisibility.text = result
    }
}
