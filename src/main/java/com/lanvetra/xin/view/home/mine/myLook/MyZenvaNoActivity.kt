package com.lanvetra.xin.view.home.mine.myLook

import app.base.BaseView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.databinding.ZenvaNoBinding
import ui.looks.LookAdapter

/**
 * The load-more module re-runs loadLookList, but the refresh layout's own load-more only ends its
 * animation after 400 ms.
 */
class MyZenvaNoActivity : BaseActivity<ZenvaNoBinding, BaseView, BasePresenter<BaseView>>(false) {
    @JvmField
    var userId = 0
    val adapter = LookAdapter()
    override fun initView() {
        binding.include.tvTitle.text = "我看过谁"
        binding.include.ivBack.setOnClickHandler {
            finish()
        }
        binding.lookRefreshLayout.setOnLoadMoreListener {
            binding.lookRefreshLayout.finishLoadMore(400)
        }

        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            userId++
            loadLookList()
        }
        loadLookList()
    }

    /**
     * Results are appended to the adapter's list and never replace it. userId is the page sent: 0
     * first, one more on each load-more.
     */
    fun loadLookList() {
        ApiClient.instance.getLookBySelf(userId).cachedRequest().subscribe({
            adapter.list.addAll(it)
            adapter.notifyDataSetChanged()
            if (it.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }, {
            // on error the page is kept so the next load-more retries it
            if (userId > 0) userId--
            adapter.loadMoreModule.loadMoreFail()
        })
    }

    override fun createBinding() = ZenvaNoBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
