/*
 * Shows the chosen post-visibility label, ignoring its index; PublishFeedAction compares this text
 * to pick the visibility code.
 */
package app.feed.publish

import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity

class VisibilitySetter(private val activity: FeedPublishActivity) : (Int, String) -> Unit {
    override fun invoke(index: Int, result: String) {
        activity.binding.tvVisibility.text = result
    }
}
