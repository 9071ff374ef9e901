/*
 * Shows one user's feed posts in a RecyclerView and keeps the rows in step with feed events posted
 * elsewhere. loadData wires the adapter and requests a page for the user id from the fragment
 * arguments. FeedListLoadHandler passes the result to onFeedsLoaded, which replaces or appends
 * rows depending on pageIndex. Row taps come back through onFeedAction. The @Subscribe methods
 * find rows by feed id and update or remove them when thumb, delete, comment or visibility events
 * arrive.
 */
package home.person

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.chat.action.FeedActionMenu
import app.common.request
import app.databinding.FeedListBinding
import app.db.ZenvaNoListener
import app.event.CommentEvent
import app.event.FeedBelongEvent
import app.event.FeedCommentEvent
import app.event.FeedIdEvent
import app.event.FeedThumbEvent
import app.event.FeedVisibilityEvent
import app.feed.FeedListView
import app.feed.FeedLoader
import app.model.Feed
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import feed.FeedAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 个人空间动态列表
 */
class FeedListFragment : BaseFragment<ViewBinding, FeedListView, BasePresenter<FeedListView>>(true), FeedListView, FeedAdapter.FeedActionListener {

    companion object{
        const val START_PAGE=0
    }

    /**
     * Page sent with the request; onFeedsLoaded treats START_PAGE as a fresh load that replaces
     * the list, and any other value as a page to append.
     */
    var pageIndex:Int = START_PAGE

    /**
     * Read once, on first use; 0 when arguments are absent, and Bundle.getLong also gives 0 for a
     * missing "id" key.
     */
    private val userIdLazy= lazy { arguments?.getLong("id")?:0L }

    /**
     * Built on the first access to feedAdapter, so the user id argument must be readable by then.
     */
    private val adapterLazy = lazy { FeedAdapter(userIdLazy.value) }

    override fun createBinding(): ViewBinding = FeedListBinding.inflate(layoutInflater)


    override fun loadData() {
        (binding as FeedListBinding).run {
            recyclerView.adapter=feedAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            feedAdapter.loadMoreModule.setOnLoadMoreListener(ZenvaNoListener<Any>(this@FeedListFragment, 13))
            feedAdapter.listener = this@FeedListFragment
            // Requests page pageIndex for this user; a successful result reaches onFeedsLoaded
            // through FeedListLoadHandler.
            ApiClient.getInstance().userFeedList(userIdLazy.value, pageIndex).request(null, FeedListLoadHandler(this@FeedListFragment))
        }
    }

    /**
     * 动态列表加载
     */
    override fun onFeedsLoaded(feeds: List<Feed>) {
        // First page: scroll to the top and replace all rows; later pages are appended after the
        // existing rows.
        if(pageIndex==START_PAGE){
            (binding as FeedListBinding).recyclerView.scrollToPosition(0)
            feedAdapter.setList(feeds)
        }else{
            feedAdapter.addData(feeds)
        }
        // An empty page ends load-more and shows the end view; a non-empty page only completes the
        // current load, so the next scroll can ask again.
        if (feeds.isNotEmpty()) {
            feedAdapter.loadMoreModule.loadMoreComplete()
        }else{
            feedAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * 创建presenter
     * @return presenter
     */
    override fun createPresenter(): BasePresenter<FeedListView>? {
        return FeedLoader()
    }


    override fun onFeedAction(action: Int, feed: Feed) {
        when (action) {
            FeedAdapter.ACTION_CONTENT -> {
                FeedDetailActivity.Starter.start(context, feed)
            }
            FeedAdapter.ACTION_THUMB_NO->{
                // Both thumb branches post a FeedBelongEvent with the feed id and author id, and
                // only when the presenter is a FeedLoader; ACTION_THUMB_YES passes false as the
                // second argument, while ACTION_THUMB_NO leaves it at its default.
                val p= presenter as? FeedLoader
                if(p!=null){
                    EventBus.getDefault().post(FeedBelongEvent(feed.id, belongId = feed.user.id))
                }
            }
            FeedAdapter.ACTION_THUMB_YES->{
                val p= presenter as? FeedLoader
                if(p!=null){
                    EventBus.getDefault().post(FeedBelongEvent(feed.id, false, feed.user.id))
                }
            }
            FeedAdapter.ACTION_MORE->{
                FeedActionMenu.showFeedMenu(context, feed)
            }
            else -> {

            }
        }
    }


    @Subscribe
    fun thumbSuccessEvent(event: FeedThumbEvent) {
        feedAdapter.updateThumbState(event)
    }



    val feedAdapter: FeedAdapter get() = adapterLazy.value

    @Subscribe
    fun feedDeleteEvent(event: FeedIdEvent) {
       // If no loaded row has this id, the list is left unchanged.
       val feed= feedAdapter.data.firstOrNull { it.id == event.feedId }
        if(feed!=null)
            feedAdapter.remove(feed)
    }


    @Subscribe
    fun feedCommentSuccessEvent(event: CommentEvent) {

        // indexOfFirst gives -1 when no row has the comment's feed id, so only a loaded feed's
        // count changes, and only that row is redrawn.
        val position = feedAdapter.data.indexOfFirst { event.comment.feedId == it.id }
        if(position>=0){
            feedAdapter.data[position].commentNumPlus()
            feedAdapter.notifyItemChanged(position)
        }
    }

    @Subscribe
    fun feedCommentDeleteEvent(event: FeedCommentEvent) {
        val position = feedAdapter.data.indexOfFirst { event.feedId ==it.id }
        if(position>=0){
            feedAdapter.data[position].commentNumSub()
            feedAdapter.notifyItemChanged(position)
        }
    }


    @Subscribe
    fun feedVisibilityEvent(event: FeedVisibilityEvent) {
        val position = feedAdapter.data.indexOfFirst { event.feedId ==it.id }
        if(position>=0){
            // Stores the new visibility on the row's Feed, then redraws just that row.
            feedAdapter.data[position].visibility = event.visibility
            feedAdapter.notifyItemChanged(position)
        }
    }



}
