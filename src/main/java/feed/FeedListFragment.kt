/*
 * Shows one user's feeds, paged, in a RecyclerView driven by FeedAdapter, and turns the adapter's
 * action codes into navigation, menus or EventBus posts. page is the shared cursor: load-more
 * raises it, a failed load lowers it back, and a publish event resets it. EventBus subscribers
 * patch counts, visibility, thumbs or removals in the loaded list without refetching.
 */
package feed

import app.base.BaseView

import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.chat.action.FeedActionMenu
import app.common.subscribe
import app.databinding.FragmentFeedListBinding
import app.event.CommentEvent
import app.event.FeedBelongEvent
import app.event.FeedCommentEvent
import app.event.FeedIdEvent
import app.event.FeedPushEvent
import app.event.FeedThumbEvent
import app.event.FeedVisibilityEvent
import app.model.Feed
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.lanvetra.xin.view.home.dynamic.topic.FeedTopicActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FeedListFragment : BaseFragment<FragmentFeedListBinding, BaseView, BasePresenter<BaseView>>(true), FeedAdapter.FeedActionListener {

    /**
     * With no "id" argument the list is requested for user 0.
     */
    private val userId: Long by lazy { arguments?.getLong("id") ?: 0L }
    private val adapter by lazy { FeedAdapter(userId) }

    /**
     * Page of the next or in-flight request, starting at FIRST_PAGE.
     */
    @JvmField var page = FIRST_PAGE

    // Start page
    companion object {
        private const val FIRST_PAGE = 0
    }

    override fun createBinding() = FragmentFeedListBinding.inflate(layoutInflater)
    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun onFeedAction(which: Int, feed: Feed) {
        when (which) {
            FeedAdapter.ACTION_CONTENT -> FeedDetailActivity.start(context, feed)
            // The two thumb codes post the same event type; the thumb-yes case adds false as its
            // second argument.
            FeedAdapter.ACTION_THUMB_NO -> EventBus.getDefault().post(FeedBelongEvent(feed.id, belongId = feed.user.id))
            FeedAdapter.ACTION_THUMB_YES -> EventBus.getDefault().post(FeedBelongEvent(feed.id, false, feed.user.id))
            FeedAdapter.ACTION_MORE -> FeedActionMenu.showFeedMenu(context, feed)
            FeedAdapter.ACTION_TOPIC -> feed.topic?.let { topic ->
                FeedTopicActivity.Launcher.start(context, topic)
            }
        }
    }

    /**
     * The adapter, load-more listener and action listener are wired here before the first request.
     */
    override fun loadData() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)

        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadFeeds()
        }
        adapter.listener = this
        loadFeeds()
    }

    private fun loadFeeds() {
        // A failed first page is not retried and leaves page unchanged. A failed later page steps
        // back, so the next load-more asks for the same page again.
        subscribe(ApiClient.getInstance().userFeedList(userId, page), errCallback = {
            if (page > FIRST_PAGE) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
        }, serverCallback = { data ->
            if (page == FIRST_PAGE) {
                // Page 0 replaces the list and scrolls to the top; later pages append. An empty
                // result ends load-more, anything else lets it continue.
                binding.rv.scrollToPosition(FIRST_PAGE)
                adapter.setNewData(data.toMutableList())
            } else {
                adapter.addData(data)
            }
            if (data.isNotEmpty()) adapter.loadMoreModule.loadMoreComplete()
            else adapter.loadMoreModule.loadMoreEnd()
        })
    }

    //****************************************事件分发****************************************

    @Subscribe
    fun feedCommentDeleteEvent(event: FeedCommentEvent) {
        // These positions are data indexes with no header offset, unlike the adapter's own comment
        // refresh.
        adapter.data.indexOfFirst { it.id == event.feedId }.takeIf { it >= 0 }?.let {
            adapter.data[it].commentNumSub()
            adapter.notifyItemChanged(it)
        }
    }

    @Subscribe
    fun feedCommentSuccessEvent(event: CommentEvent) {
        adapter.data.indexOfFirst { event.comment.feedId == it.id }.takeIf { it >= 0 }?.let {
            adapter.data[it].commentNumPlus()
            adapter.notifyItemChanged(it)
        }
    }

    @Subscribe
    fun feedDeleteEvent(event: FeedIdEvent) {
        // Removes only the first feed with that id, if loaded.
        adapter.data.find { it.id == event.feedId }?.let { adapter.remove(it) }
    }

    @Subscribe
    fun feedPushEvent(event: FeedPushEvent) {
        // After publishing, the list is reloaded from the first page, replacing what was shown.
        page = FIRST_PAGE
        loadFeeds()
    }

    @Subscribe
    fun feedVisibilityEvent(event: FeedVisibilityEvent) {
        adapter.data.indexOfFirst { it.id == event.feedId }.takeIf { it >= 0 }?.let {
            adapter.data[it].visibility = event.visibility
            adapter.notifyItemChanged(it)
        }
    }

    @Subscribe
    fun thumbSuccessEvent(event: FeedThumbEvent) {
        // Thumb changes only update rows already loaded.
        adapter.updateThumbState(event)
    }
}
