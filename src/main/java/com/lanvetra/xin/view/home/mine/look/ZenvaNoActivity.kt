/*
 * Lists the users returned by getUsersByLook under the title "看过我" in a vertical list.
 * Pull-to-refresh and load-more get listeners built from this activity and the codes 15 and 19.
 * loadUsers sends the current page through cachedRequest and passes the outcome to
 * DispatchListener(this, 16) and CacheRegistry(9).
 */
package com.lanvetra.xin.view.home.mine.look

import app.base.BaseView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.databinding.ZenvaNoBinding
import app.db.CacheRegistry
import app.db.DispatchListener
import app.db.ZenvaNoListener
import app.dispatch3.TaskCallback
import app.event.UserUpdateEvent
import app.zenvano.ZenvaNoAdapter
import app.prefs.UserCache
import api.ApiClient
import org.greenrobot.eventbus.Subscribe

class ZenvaNoActivity : BaseActivity<ZenvaNoBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun initView() {
        binding.titleBar.tvTitle.text = "看过我"
        binding.titleBar.ivBack.setOnClickHandler {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener(ZenvaNoListener<Any>(this, 15))
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(TaskCallback<Any>(this, 19))
        loadUsers()
    }

    val adapter = ZenvaNoAdapter()

    /**
     * page is read at each call, so whoever changes it must do so before calling; it starts at 0.
     */
    fun loadUsers() {
        ApiClient.getInstance()
            .getUsersByLook(page)
            .cachedRequest()
            .subscribe(DispatchListener(this, 16), CacheRegistry(9))
    }

    override fun createBinding(): ZenvaNoBinding {
        return ZenvaNoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }


    /**
     * Default thread mode, so this runs on whichever thread posts the event; only VIP users get a
     * full rebind, and other updates leave the rows as they are.
     */
    @Subscribe
    fun updateUser(eventBus: UserUpdateEvent) {
        if (UserCache.isVip()) {
            adapter.notifyDataSetChanged()
        }
    }

    var page: Int = 0

    companion object {
        const val NONE = 0
    }
}
