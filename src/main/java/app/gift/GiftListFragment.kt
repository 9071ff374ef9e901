/*
 * Shows gift records in a two-column grid, paging them from ApiClient.getGiftUserList by page
 * index and the "type" argument, which is 0 when not given. loadData wires the adapter and
 * requests page 0, and each load-more event increments page before requesting. On success, page 0
 * replaces the list, later pages are appended, and an empty page ends paging. On failure, page is
 * stepped back (never below 0) so the next attempt asks for the same page again, and the adapter
 * shows its load-more failure state.
 */
package app.gift

import app.base.BaseView
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.common.cachedRequest
import app.databinding.WinkListFragmentBinding
import app.model.GiftRecord2

/**
 * 按 "type" 参数分页加载的礼物记录列表
 */
class GiftListFragment : BaseFragment<WinkListFragmentBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField var page = 0
    @JvmField val adapter = GiftListAdapter()
    private val type by lazy { arguments?.getInt("type") ?: DEFAULT_TYPE }

    override fun createBinding(): WinkListFragmentBinding {
        return WinkListFragmentBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        val recUsers = viewBinding.recyclerView
        recUsers.layoutManager = GridLayoutManager(recUsers.context, 2)
        recUsers.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadGifts()
        }
        loadGifts()
    }

    private fun loadGifts() {
        ApiClient.instance.getGiftUserList(page, type).cachedRequest()
            .subscribe({ onGiftsSuccess(it) }, {
                if (page > 0) page--
                adapter.loadMoreModule.loadMoreFail()
            })
    }

    private fun onGiftsSuccess(gifts: List<GiftRecord2>) {
        if (page == 0) adapter.setList(gifts) else adapter.addData(gifts)
        if (gifts.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
    }

}
