/*
 * Shows one paged feed list whose kind and target id come from its arguments, loading pages
 * through FeedLoader, which reports back via onFeedsLoaded. pageIndex is shared state: refresh
 * resets it, load-more raises it, and onFeedsLoaded reads it to choose between replacing and
 * appending. EventBus events patch single items in place. FeedAdapter item actions are routed
 * through onFeedAction, which is gated by VIP status on the nearby list.
 */
package app.feed

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BasePresenter
import app.chat.action.FeedActionMenu
import app.databinding.FragmentFeedBinding
import app.util.showCenterPopup
import app.event.CommentEvent
import app.event.FeedBelongEvent
import app.event.FeedCommentEvent
import app.event.FeedIdEvent
import app.event.FeedLoadState
import app.event.FeedRefreshEvent
import app.event.FeedThumbEvent
import app.event.FeedVisibilityEvent
import app.event.UserUpdateEvent
import app.model.Feed
import app.prefs.UserCache
import app.widget.RefreshHeaderView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.lanvetra.xin.view.home.dynamic.topic.FeedTopicActivity
import hottopic.HotTopicView
import loadmore.DefaultLoadMore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.widget.VipLoadMoreView

class FeedListFragment : BaseFragment<FragmentFeedBinding, FeedListView, FeedLoader>(eventBusEnabled = true), FeedListView,
    FeedAdapter.FeedActionListener {

    companion object FeedListFactory {
        const val DEFAULT_TYPE = 0

        fun newInstance(type: Int, id: Long): FeedListFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("id", id)
            val fragment = FeedListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    val feedType: Int by lazy {
        // getInt gives 0 for a missing key, so the fallback matters only when arguments is null;
        // either way the result is 0, which is DEFAULT_TYPE.
        arguments?.getInt("type") ?: DEFAULT_TYPE
    }

    val feedId: Long by lazy {
        arguments?.getLong("id") ?: 0L
    }

    // Page being loaded; 0 is the first page
    var pageIndex = 0

    /**
     * Set only for DEFAULT_TYPE lists and null otherwise.
     */
    var headerView: HotTopicView? = null

    val adapter: FeedAdapter by lazy {
        FeedAdapter(feedType)
    }

    override fun createBinding(): FragmentFeedBinding = FragmentFeedBinding.inflate(layoutInflater)

    override fun createPresenter(): FeedLoader = FeedLoader()

    override fun loadData() {
        binding.run {
            val mList = mList
            mList.layoutManager = LinearLayoutManager(mList.context)
            mList.adapter = adapter
            adapter.actionListener = this@FeedListFragment
            if (feedType == DEFAULT_TYPE) {
                headerView = HotTopicView(mList.context)
                adapter.addHeaderView(headerView!!)
            }
            refreshLayout.setRefreshHeader(RefreshHeaderView(refreshLayout.context))
            // pageIndex must be reset before loading so that onFeedsLoaded replaces the list
            // instead of appending.
            refreshLayout.setOnRefreshListener {
                pageIndex = 0
                (presenter as FeedLoader).loadFeed(feedType, feedId, pageIndex)
            }
            adapter.loadMoreUtils().setListener {
                // pageIndex is raised before the request so the reply counts as a follow-on page;
                // for example, after pages 0 and 1, the next load-more asks for page 2.
                pageIndex++
                (presenter as FeedLoader).loadFeed(feedType, feedId, pageIndex)
            }
            (presenter as FeedLoader?)?.loadFeed(feedType, feedId, pageIndex)
            updateLoadMode()
        }
    }

    fun updateLoadMode() {
        // Only a non-VIP user on the NEAR_TYPE list gets VipLoadMoreView; every other combination
        // uses DefaultLoadMore. updateUser re-runs this when the user changes.
        adapter.loadMoreUtils().loadMoreView = if (UserCache.isVip() || feedType != FeedContainerFragment.NEAR_TYPE) {
            DefaultLoadMore
        } else VipLoadMoreView()
    }

    @Subscribe
    fun feedCommentDeleteEvent(event: FeedCommentEvent) {
        val index =
            adapter.data.indexOfFirst { feed -> event.feedId == feed.id }
        if (index >= 0) {
            adapter.data[index].commentNumSub()
            // Adapter positions include the header, so the data index is shifted by one when a
            // header exists: a feed at data index 2 under the hot-topic header is notified at
            // position 3.
            adapter.notifyItemChanged(index + (if (adapter.hasHeaderLayout()) 1 else 0))
        }
    }

    @Subscribe
    fun feedCommentSuccessEvent(event: CommentEvent) {
        val index = adapter.data.indexOfFirst { feed ->
            event.comment.feedId == feed.id
        }
        if (index >= 0) {
            adapter.data[index].commentNumPlus()
            adapter.notifyItemChanged(index + (if (adapter.hasHeaderLayout()) 1 else 0))
        }
    }

    @Subscribe
    fun feedDeleteEvent(event: FeedIdEvent) {
        // Removes only the first feed with that id.
        adapter.data.find { feed -> event.feedId == feed.id }?.let {
            adapter.removeFeed(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedRefreshEvent(event: FeedRefreshEvent) {
        // Only the DEFAULT_TYPE list reacts. autoRefresh starts a refresh that the listener set in
        // loadData handles from page 0, and the list is scrolled back to its top.
        if (feedType == DEFAULT_TYPE) {
            binding.refreshLayout.autoRefresh()
            binding.mList.scrollToPosition(0)
            EventBus.getDefault().post(FeedLoadState(false, null))
        }
    }

    @Subscribe
    fun feedVisibilityEvent(event: FeedVisibilityEvent) {
        val index = adapter.data.indexOfFirst { event.feedId == it.id }
        if (index >= 0) {
            adapter.data[index].visibility = event.visibility
            adapter.notifyItemChanged(index + (if (adapter.hasHeaderLayout()) 1 else 0))
        }
    }

    override fun onFeedsLoaded(feeds: List<Feed>) {
        binding.refreshLayout.finishRefresh()
        // Page 0 replaces all items. Later pages append only feeds whose id is not already shown;
        // for example, if ids 1, 2 and 3 are shown and 3 and 4 arrive, only 4 is appended.
        if (pageIndex == 0) {
            adapter.setFeeds(feeds)
        } else {
            adapter.addItems(feeds.filter { feed ->
                !adapter.data.any { feed.id == it.id }
            })
        }
        // The footer follows the raw result size, not the filtered one. An empty page shows the
        // no-more state, while a page made only of duplicates still offers load more.
        if (feeds.isNotEmpty()) adapter.loadMoreUtils().showLoadMore()
        else adapter.loadMoreUtils().showNoMore()
    }

    @Subscribe
    fun thumbSuccessEvent(event: FeedThumbEvent) {
        // Every feed with a matching id is updated, not just the first. Bound row views are
        // changed directly instead of being rebound. If getItemView yields null for that position,
        // the view change is skipped but the data change stays.
        adapter.data.forEachIndexed { i, feed ->
            if (feed.id == event.feedId) {
                feed.thumbed = event.thumbed
                // A null count counts as 0; for example, 5 with thumbed true becomes 6, and 5 with
                // thumbed false becomes 4.
                feed.thumbNum =
                    (feed.thumbNum ?: 0) + (if (event.thumbed) 1 else -1)
                (adapter.getItemView(i + (if (adapter.hasHeaderLayout()) 1 else 0), R.id.tv_thumbNum) as TextView?)
                    ?.text = feed.thumbStr
                (adapter.getItemView(i + (if (adapter.hasHeaderLayout()) 1 else 0), R.id.iv_thumb) as ImageView?)
                    ?.setImageResource(if (feed.thumbed()) R.drawable.ic_feed_thumb_yes else R.drawable.ic_feed_thumb_no)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(eventBus: UserUpdateEvent) {
        updateLoadMode()
    }

    override fun onFeedAction(type: Int, feed: Feed, shareElement: Bundle?) {
        // For a non-VIP user on the nearby list, every action type is intercepted: only the VIP
        // dialog is shown.
        if (feedType == FeedContainerFragment.NEAR_TYPE && !UserCache.isVip()) {
            context?.let { contxt ->
                contxt.showCenterPopup(VipDialog(contxt, 3), true)
            }
            return
        }
        // Action types not matched below are ignored.
        when (type) {
            0 -> {
                val ctx = context
                // With a share-element bundle, the detail screen is started directly and the
                // bundle is passed as the activity options; without one, the Starter helper opens
                // it.
                if (shareElement == null) {
                    FeedDetailActivity.Starter.start(ctx, feed)
                } else {
                    val intent = Intent(ctx, FeedDetailActivity::class.java)
                    intent.putExtra("feed", feed)
                    ctx?.startActivity(intent, shareElement)
                }
            }
            // Types 1 and 2 post a FeedBelongEvent with the feed and its author only when a
            // presenter exists; type 2 also sets thumbed to false.
            1 -> {
                (presenter as FeedLoader?)?.let {
                    EventBus.getDefault().post(
                        FeedBelongEvent(
                            feed.id,
                            belongId = feed.user.id
                        )
                    )
                }
            }
            2 -> {
                (presenter as FeedLoader?)?.let {
                    EventBus.getDefault().post(
                        FeedBelongEvent(
                            feed.id,
                            thumbed = false,
                            belongId = feed.user.id
                        )
                    )
                }
            }
            4 -> {
                FeedActionMenu.showFeedMenu(context, feed)
            }
            6 -> {
                // In a type 2 or 3 list whose id argument equals the feed's topic id, the topic
                // action does nothing. Otherwise a non-null topic opens its topic screen.
                if ((feedType == 3
                            || feedType == 2)
                    && feed.topic?.id == feedId
                ) return
                val topic = feed.topic
                if (topic != null) FeedTopicActivity.Launcher.start(context, topic)
            }
        }
    }
}
