/*
 * Shows the user's blacklist in a paged RecyclerView. Pages are fetched with
 * ApiClient.blackList(page), and their results are handled by BlackListCallback. Removing an entry
 * calls removeBlack with the record id and the blocked user's id, and BlackRemoveCallback receives
 * the outcome along with the removed item.
 */
package com.lanvetra.xin.view.home.mine.black

import app.base.BaseView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.blacklist.BlackListAdapter
import app.blacklist.BlackListCallback
import app.blacklist.BlackRemoveCallback
import app.common.setOnClickHandler
import app.common.subscribe
import app.databinding.BlackListBinding
import com.lanvetra.xin.R

class BlackListActivity : BaseActivity<BlackListBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    val adapter = BlackListAdapter()
    /**
     * Page number sent with every blackList request, starting at DEFAULT_PAGE. Nothing in this
     * class changes it.
     */
    var page = DEFAULT_PAGE

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding(): BlackListBinding {
        return BlackListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.text_settings_black)
        binding.titleBar.ivBack.setOnClickHandler {
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The adapter may hand over a null item, and such calls are ignored.
        adapter.onRemove = { itemBlackList ->
            if (itemBlackList != null) {
                // Sends the list record id plus the blocked user's id, using 0 when blackUser is
                // missing.
                subscribe(ApiClient.getInstance().removeBlack(itemBlackList.id, itemBlackList.blackUser?.id ?: 0L), null, BlackRemoveCallback(this, itemBlackList))
            }
        }

        // Request the current page again when the list scrolls to its end
        adapter.loadMoreModule.setOnLoadMoreListener {
            subscribe(ApiClient.getInstance().blackList(page), null, BlackListCallback(this))
        }
        // Initial load, issued right after the load-more listener is installed.
        subscribe(ApiClient.getInstance().blackList(page), null, BlackListCallback(this))
    }

}
