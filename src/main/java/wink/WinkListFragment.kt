/*
 * Shows wink records in a two-column grid and loads them one page at a time through the adapter's
 * load-more module. A successful page advances the page counter and appends its items. An empty
 * page ends loading, and a failure marks load-more as failed without moving the counter. Rows are
 * redrawn when a user update arrives while the viewer is VIP.
 */
package wink

import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.common.cachedRequest
import app.common.runTask
import app.databinding.WinkListFragmentBinding
import app.event.UserUpdateEvent
import app.prefs.UserCache
import org.greenrobot.eventbus.Subscribe

class WinkListFragment : BaseFragment<WinkListFragmentBinding, BaseView, BasePresenter<BaseView>>(true) {

    /**
     * Next page to request, starting at DEFAULT_PAGE, which is 0.
     */
    @JvmField var page: Int = DEFAULT_PAGE
    @JvmField val adapter = WinkAdapter(false)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding() = WinkListFragmentBinding.inflate(layoutInflater)

    override fun loadData() {
        val recyclerView = (binding as WinkListFragmentBinding).recyclerView

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadWinkList() }

        loadWinkList()
    }

    fun loadWinkList() {
        ApiClient.instance.getWinkList(page, false)
            .cachedRequest()
            .runTask(
                onError = { adapter.loadMoreModule.loadMoreFail() },
                onSuccess = {
                    page++
                    adapter.addData(it)
                    if (it.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            )
    }

    @Subscribe
    fun updateUser(eventBus: UserUpdateEvent) {
        // Rebinding lets rows that were locked before the VIP change show their unlocked content.
        if (UserCache.isVip()) adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
