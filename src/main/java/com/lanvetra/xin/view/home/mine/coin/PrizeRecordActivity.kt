/*
 * Shows a list of prize records in one RecyclerView screen under a title bar. initView wires the
 * back button and title, attaches a lazily created PrizeRecordAdapter, then requests selfPrize
 * from ApiClient and passes the result to the adapter. initView reads binding, which createBinding
 * builds by hand from the layout.
 */
package com.lanvetra.xin.view.home.mine.coin

import app.base.BaseView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import com.lanvetra.xin.R
import app.common.setOnClickHandler
import app.common.subscribe
import app.databinding.RecyclerIncludeBinding
import app.databinding.TitleBarBinding
import app.prize.PrizeRecordAdapter

class PrizeRecordActivity : BaseActivity<RecyclerIncludeBinding, BaseView, BasePresenter<BaseView>>(false) {

    private val adapter: PrizeRecordAdapter by lazy { PrizeRecordAdapter() }

    override fun initView() = with(binding) {
        header.ivBack.setOnClickHandler { finish() }
        header.tvTitle.text = "最近获奖记录"
        val layoutManger = LinearLayoutManager(this@PrizeRecordActivity)
        recyclerView.layoutManager = layoutManger
        recyclerView.adapter = adapter
        // Data reaches the adapter only through sureCallback, so the list stays empty until that
        // callback runs.
        subscribe(
            ApiClient.getInstance().selfPrize(),
            null,
            sureCallback = {
                adapter.setData(it)
            }
        )
    }

    // Binds the inflated layout; a missing view fails with the name of its id.
    override fun createBinding(): RecyclerIncludeBinding {
        val view = layoutInflater.inflate(R.layout.activity_prize_record, null, false)
        // id starts at ll_title and switches to rv_list only once the title bar is found, so the
        // error names the first missing view; for example, a present title with an absent list
        // reports rv_list.
        var id = R.id.ll_title
        val llTitle: View? = ViewBindings.findChildViewById(view, R.id.ll_title)
        if (llTitle != null) {
            val header = TitleBarBinding.bind(llTitle)
            val rvList = ViewBindings.findChildViewById(view, R.id.rv_list) as RecyclerView?
            if (rvList != null) {
                return RecyclerIncludeBinding(view as ConstraintLayout, header, rvList)
            }
            id = R.id.rv_list
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter() = null
}
