/*
 * Shows a titled screen with a list backed by a BottleInfoAdapter, then starts a report-handle
 * list request whose response goes to ReportHandleCallback. createBinding builds the binding that
 * initView casts back to ActivityReportHandleDetailBinding, so the two must stay in step. No
 * presenter is created, so all of the work happens in the activity.
 */
package com.lanvetra.xin.view.report.handle.detail

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.bottle.BottleInfoAdapter
import com.lanvetra.xin.R
import app.common.setOnClickHandler
import app.common.subscribeWithCallback
import app.databinding.ActivityReportHandleDetailBinding
import app.databinding.TitleBarBinding
import reporthandle.ReportHandleCallback

@Suppress("EXPERIMENTAL_API_USAGE")
class ReportHandleDetailActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    val adapter = BottleInfoAdapter(1)

    override fun initView() {
        // The base class keeps the binding as a plain ViewBinding, and this cast relies on
        // createBinding returning an ActivityReportHandleDetailBinding.
        val binding = binding as ActivityReportHandleDetailBinding
        binding.llTitle.run {
            ivBack.setOnClickHandler { finish() }
            tvTitle.text = "违规详情"
        }

        binding.run {
            rvList.layoutManager = LinearLayoutManager(this@ReportHandleDetailActivity)
            rvList.adapter = adapter
        }

        // The layout manager and adapter are attached above, before this request starts.
        // DEFAULT_FLAG is passed through unchanged, and the response is handed to a
        // ReportHandleCallback built around this activity.
        ApiClient.getInstance().getReportHandleList(DEFAULT_FLAG).subscribeWithCallback(null, ReportHandleCallback(this))
    }

    // Inflates the layout and binds the required child views
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_report_handle_detail, null, false)
        // missingId records which lookup failed, so the exception below names the first absent
        // view: ll_title if the title is missing, otherwise rv_list.
        var missingId = R.id.ll_title
        val titleView: View? = ViewBindings.findChildViewById(view, R.id.ll_title)
        if (titleView != null) {
            val titleBinding = TitleBarBinding.bind(titleView)
            val rvList = ViewBindings.findChildViewById(view, R.id.rv_list) as RecyclerView?
            if (rvList != null) {
                return ActivityReportHandleDetailBinding(view as LinearLayout, titleBinding, rvList)
            }
            missingId = R.id.rv_list
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
