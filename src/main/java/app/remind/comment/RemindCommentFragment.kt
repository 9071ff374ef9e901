/*
 * loadData wires up the RecyclerView, pull-to-refresh and load-more, then asks
 * RemindCommentPresenter for page 0; results come back through showComments. The page field is
 * shared state: the load-more listener increments it before each request, and showComments reads
 * it to decide between replacing the list and appending to it. A thumbnail or excerpt tap passes
 * FeedDetailActivity and the feed id to e5_2.d.
 */
package app.remind.comment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.db.CallbackDispatcher
import app.model.FeedComment
import com.amap.api.mapcore.util.e5_2
import app.databinding.FragmentRemindCommentBinding
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity

/**
 * 被评论的消息列表
 */
class RemindCommentFragment : BaseFragment<ViewBinding, RemindCommentView, RemindCommentPresenter>(false), RemindCommentView {

    /**
     * Zero-based counter of the last page requested; only page 0 replaces the adapter data.
     */
    @JvmField var page = 0

    private val adapter = RemindCommentAdapter()

    override fun createBinding(): ViewBinding = FragmentRemindCommentBinding.inflate(layoutInflater)

    override fun createPresenter(): RemindCommentPresenter = RemindCommentPresenter()

    override fun loadData() {
        with(binding as FragmentRemindCommentBinding) {
            rvComment.layoutManager = LinearLayoutManager(context)
            rvComment.adapter = adapter
            rlRefresh.setOnRefreshListener(CallbackDispatcher<Any>(this@RemindCommentFragment, 6))
        }
        adapter.onCommentClick = {
            it.feed?.let { feed ->
                val context = context
                // Fragment context is null while the fragment is detached, so a tap at that point
                // is ignored.
                if (context != null) {
                    e5_2.d(context, FeedDetailActivity::class.java, arrayOf("id" to feed.id))
                }
            }
        }
        // Load more requests the page after the current one.
        adapter.loadMoreModule.setOnLoadMoreListener {
            (presenter as RemindCommentPresenter?)?.loadComments(++page)
        }
        (presenter as RemindCommentPresenter?)?.loadComments(page)
    }

    /**
     * Called with one page of results for the page currently held in page.
     */
    override fun showComments(comments: List<FeedComment>) {
        with(binding as FragmentRemindCommentBinding) {
            // The refresh indicator stops only here, once a page of results has arrived.
            rlRefresh.finishRefresh()
            // Page 0 replaces the list, and later pages append to it; for example, after two
            // load-mores page is 2 and its results follow the earlier items.
            if (page == 0) adapter.setNewData(comments.toMutableList()) else adapter.addData(comments)
            // An empty page calls loadMoreEnd, which stops further load-more requests; any
            // non-empty page, even a short one, allows another request.
            if (comments.isNotEmpty()) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
