/*
 * Shows a paged list of followed users. Pull-to-refresh resets page to 0 and load-more increments
 * it, and both then call loadWatchedList, so page always holds the page being requested. A
 * main-thread EventBus subscriber updates rows when a follow state changes elsewhere.
 */
package com.lanvetra.xin.view.home.mine.watch

import app.base.BaseView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.cachedRequest
import app.common.dispatch
import app.databinding.WatchListBinding
import app.event.UserWatchedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import watchlist.WatchAdapter

/**
 * 类描述：关注列表页面
 */
class WatchedListActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {
    companion object {
        private const val DEFAULT_PAGE = 0
    }

    @JvmField val adapter = WatchAdapter()
    @JvmField var page = DEFAULT_PAGE

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding = WatchListBinding.inflate(layoutInflater)

    override fun initView() {
        val binding = binding as WatchListBinding
        binding.refreshLayout.setOnRefreshListener {
            page = DEFAULT_PAGE
            loadWatchedList()
        }
        binding.watchList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadWatchedList()
        }
        loadWatchedList()

    }

    fun loadWatchedList() {
        cachedRequest(ApiClient.instance.getWatchedList(page)).subscribe({ list ->
            list.dispatch(adapter, page, (binding as WatchListBinding).refreshLayout)
        }, {
            (binding as WatchListBinding).refreshLayout.finishRefresh(false)
            // A failure on page 0 has nothing to roll back. Otherwise a failed page 3 returns page
            // to 2, so the next load-more asks for page 3 again.
            if (page > 0) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun watchedEvent(event: UserWatchedEvent) {
        // Every row whose watchId matches the event's user is updated and redrawn; when nothing
        // matches, nothing changes.
        adapter.data.forEachIndexed { index, record ->
            if (record.watchId == event.userId) {
                record.watched = event.watched
                adapter.notifyItemChanged(index)
            }
        }

    }
}
