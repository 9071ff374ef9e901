package app.feed

import app.model.FeedComment

class CommentCountIncrement(
    private val adapter: FeedAdapter,
    private val position: Int,
) : Function1<FeedComment, Unit> {

    override fun invoke(it: FeedComment) {
        // Uses the layout position captured when the comment was submitted, not the row's current
        // position.
        adapter.data[position - adapter.headerLayoutCount].commentNumPlus()
        adapter.notifyItemChanged(position)
    }
}
