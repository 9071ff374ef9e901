/*
 * Shows a paged list from getSelfDriftList with load-more support. initView loads page 0, and each
 * load-more bumps page before requesting the next one. DriftSelfLoadCallback handles the results
 * of both requests. A failed load-more undoes the bump, so the next attempt asks for the same
 * page.
 */
package com.lanvetra.xin.view.home.feature.self

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.onClick
import app.common.subscribe
import app.drift3.DriftSelfAdapter
import app.drift3.DriftSelfLoadCallback
import app.databinding.ActivityDriftSelfBinding

class DriftSelfActivity : BaseActivity<ActivityDriftSelfBinding, BaseView, BasePresenter<BaseView>>(false) {
    val adapter by lazy {
        DriftSelfAdapter()
    }
    /**
     * Last requested page; starts at 0 for the first load.
     */
    var page = 0


    override fun createBinding(): ActivityDriftSelfBinding {
        return ActivityDriftSelfBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initView() {
        getBinding<ActivityDriftSelfBinding>().apply {
            ivBack.onClick { finish() }
            tvTitle.text = "我的漂流瓶"
            rvDrift.layoutManager = LinearLayoutManager(this@DriftSelfActivity)
            rvDrift.adapter = adapter
            adapter.loadMoreModule.setOnLoadMoreListener(loadMoreList())
            ApiClient.getInstance().getSelfDriftList(page)
                .subscribe(null, DriftSelfLoadCallback(this@DriftSelfActivity))
        }
    }

    private fun loadMoreList(): () -> Unit = {
        page++
        ApiClient.getInstance().getSelfDriftList(page)
            .subscribe({
                // Rolls back the increment: with page 2 loaded, a failed request for 3 leaves page
                // at 2, so the retry asks for 3 again.
                page--
                adapter.loadMoreModule.loadMoreFail()
            }, DriftSelfLoadCallback(this@DriftSelfActivity))
    }

}
