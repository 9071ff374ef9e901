/*
 * Paged list of followed users. loadData ties pull-to-refresh and load-more to a single page
 * counter. loadWatchedList fetches that page and hands the result to dispatch together with the
 * adapter and the refresh layout. A UserWatchedEvent updates the watched flag of matching rows in
 * place.
 */
package follow

import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.common.cachedRequest
import app.common.dispatch
import app.databinding.FragmentFansListBinding
import app.event.UserWatchedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import watchlist.WatchAdapter

class MyFollowFragment : BaseFragment<FragmentFansListBinding, BaseView, BasePresenter<BaseView>>(true) {
    @JvmField val adapter = WatchAdapter()
    /**
     * Page to request next; 0 is the first page, and refresh resets it to 0.
     */
    @JvmField var page = 0

    override fun createBinding(): FragmentFansListBinding = FragmentFansListBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        binding.rlRefresh.setOnRefreshListener {
            page = 0
            loadWatchedList()
        }
        binding.rvFans.layoutManager = LinearLayoutManager(context)
        binding.rvFans.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request; the error path rolls it back so a retry asks for the
            // same page.
            page++
            loadWatchedList()
        }
        loadWatchedList()
    }

    private fun loadWatchedList() {
        cachedRequest(ApiClient.getInstance().getWatchedList(page)).subscribe({ list ->
            list.dispatch(adapter, page, binding.rlRefresh)
        }, {
            binding.rlRefresh.finishRefresh(false)
            // A failure on page 0 only ends the refresh. On later pages the counter is rolled
            // back, so a failed page 3 leaves page at 2.
            if (page > 0) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun watchedEvent(event: UserWatchedEvent) {
        // Every matching row is updated, not only the first one.
        adapter.data.forEachIndexed { index, record ->
            if (record.watchId == event.userId) {
                record.watched = event.watched
                adapter.notifyItemChanged(index)
            }
        }
    }
}
