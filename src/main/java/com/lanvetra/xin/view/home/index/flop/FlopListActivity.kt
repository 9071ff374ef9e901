/*
 * Shows a paged list from getFlopUserList with pull-to-refresh and load-more. Refresh resets page
 * to 0 and load-more increments it, and both then call loadFlopList, which requests the current
 * page. Page 0 results replace the adapter data, later pages are appended, and failures roll page
 * back. The shared page field is also used to drop responses that arrive after page has moved on.
 */
package com.lanvetra.xin.view.home.index.flop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.cachedRequest
import app.common.onClick
import app.model.FlopRecord as FlopUser
import app.flop.FlopUserAdapter
import app.databinding.ActivityFlopListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FlopListActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    @JvmField var page= 0
    @JvmField val adapter:FlopUserAdapter = FlopUserAdapter()
    override fun createPresenter(): BasePresenter<BaseView>? {
      return null
    }

    override fun createBinding(): ViewBinding {
        return ActivityFlopListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getBinding<ActivityFlopListBinding>().apply {
            llTitle.tvTitle.text = "认识过"
            llTitle.ivBack.onClick { finish() }
            rlRefresh.setOnRefreshListener(refreshBack())
            rvFlop.layoutManager = LinearLayoutManager(this@FlopListActivity)
            rvFlop.adapter = adapter
            adapter.loadMoreModule.setOnLoadMoreListener(loadListener())
        }
        loadFlopList()
    }
    private fun refreshBack():(RefreshLayout)->Unit{
       return {
           page = 0
           loadFlopList()
       }
    }

    private fun loadListener():()->Unit{
        return {
            ++page
            loadFlopList()
        }
    }

    /**
     * Page 0 ends the refresh animation and replaces the data; later pages append, and an empty
     * page marks the end of loading more.
     */
    private fun doLoadFlopListNext(): (List<FlopUser>) -> Unit {
       return {
           if (page==0){ getBinding<ActivityFlopListBinding>().rlRefresh.finishRefresh()
               adapter.setNewInstance(it.toMutableList())
           }else{
               adapter.addData(it)
               if (it.isEmpty()){
                   adapter.loadMoreModule.loadMoreEnd()
               }else{
                   adapter.loadMoreModule.loadMoreComplete()
               }
           }
       }
    }

    // Request failures leave the list unchanged
    private fun doFlopListError(): (Throwable) -> Unit {
        return {
            getBinding<ActivityFlopListBinding>().rlRefresh.finishRefresh()
            // Undoes the load-more increment, so a failed page 3 request leaves page at 2 and the
            // next load-more asks for 3 again.
            if (page != 0) {
                --page
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    fun loadFlopList(){
        // A response is only handled if page still matches the page it was requested for.
        val requested = page
        // Example: a load-more for page 2 is in flight when a refresh sets page to 0; its response
        // sees requested 2 against page 0 and is ignored.
        ApiClient.getInstance().getFlopUserList(page).cachedRequest().subscribe(
            { if (requested == page) doLoadFlopListNext()(it) },
            { if (requested == page) doFlopListError()(it) })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
