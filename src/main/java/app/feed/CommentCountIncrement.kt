package app.feed

import app.model.Feed
import app.model.FeedComment

class CommentCountIncrement(
    private val adapter: FeedAdapter,
    private val feed: Feed,
) : Function1<FeedComment, Unit> {

    override fun invoke(it: FeedComment) {
        // The row is looked up when the reply comes, since the list may have changed meanwhile.
        feed.commentNumPlus()
        val index = adapter.data.indexOfFirst { it === feed }
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }
}
