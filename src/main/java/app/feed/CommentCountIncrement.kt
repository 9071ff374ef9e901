package app.feed

import app.model.FeedComment

class CommentCountIncrement(
    private val adapter: FeedAdapter,
    private val position: Int,
) : Function1<FeedComment, Unit> {

    override fun invoke(it: FeedComment) {
        // Uses the layout position captured when the comment was submitted, not the row's current
        // position.
        adapter.data[position - 1].commentNumPlus()
        adapter.notifyItemChanged((if (adapter.hasHeaderLayout()) 1 else 0) + position - 1)
    }
}
