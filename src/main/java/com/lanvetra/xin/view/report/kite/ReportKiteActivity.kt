/*
 * Lets the user report a kite by choosing one of a fixed list of reasons shown through a
 * ReasonAdapter, then pressing submit. Submit sends the kite owner's id, the kite id and the
 * chosen reason through ApiClient.reportKite. On success the screen shows a toast and closes; on
 * failure it prints the stack trace and shows a toast. The kite is read lazily from the launching
 * intent's "kite" extra. No presenter is used.
 */
package com.lanvetra.xin.view.report.kite

import adapter.ReasonAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.lanvetra.xin.R
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.showToast
import app.databinding.ActivityReportKiteBinding
import app.databinding.TitleBarBinding
import app.model.LocationInfo2 as Kite

@Suppress("EXPERIMENTAL_API_USAGE")
class ReportKiteActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    val reasonAdapter: ReasonAdapter = ReasonAdapter()
    /**
     * The intent must carry a Serializable Kite under "kite". If the extra is absent, the cast
     * fails on first access, which here happens inside the submit handler.
     */
    val kite: Kite by lazy {
        intent.getSerializableExtra("kite") as Kite
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView() {
        val binding = binding as ActivityReportKiteBinding
        binding.run {

            mTitleLayout.tvTitle.text = "动态风筝"
            mTitleLayout.ivBack.setOnClickHandler { finish() }

            ivSubmit.setThrottledClick {
                // The reason check runs before kite is read, so pressing submit with no reason
                // never touches the intent extra.
                if (reasonAdapter.selectedReason.isBlank()) {
                    showToast("还没有选择原因")
                    return@setThrottledClick
                }

                cachedRequest(
                    ApiClient.getInstance().reportKite(kite.user.id, kite.id, reasonAdapter.selectedReason
                    ))
                    .subscribe({
                        showToast("举报成功")
                        finish()
                    }, { it.printStackTrace(); showToast("举报失败") })
            }

            rvReason.layoutManager = LinearLayoutManager(this@ReportKiteActivity)
            rvReason.adapter = reasonAdapter
            // These six strings are the reasons the adapter lists. The request takes whatever
            // selectedReason holds at submit time.
            reasonAdapter.setData(listOf("垃圾营销", "色情", "诈骗", "污言秽语", "违法", "其他"))
        }
    }

    // Inflates the layout and binds the required child views
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_report_kite, null, false)
        // missingId is advanced before each lookup, so the exception names the first missing view.
        // For example, if iv_submit and mTitleLayout exist but rv_reason does not, the message
        // names rv_reason. tv_1 must be present, but it is not kept in the binding.
        var missingId = R.id.iv_submit
        val ivSubmit = ViewBindings.findChildViewById(view, R.id.iv_submit) as ImageView?
        if (ivSubmit != null) {
            missingId = R.id.mTitleLayout
            val titleView: View? = ViewBindings.findChildViewById(view, R.id.mTitleLayout)
            if (titleView != null) {
                val titleBinding = TitleBarBinding.bind(titleView)
                missingId = R.id.rv_reason
                val rvReason = ViewBindings.findChildViewById(view, R.id.rv_reason) as RecyclerView?
                if (rvReason != null) {
                    missingId = R.id.tv_1
                    if ((ViewBindings.findChildViewById(view, R.id.tv_1) as TextView?) != null) {
                        return ActivityReportKiteBinding(view as ConstraintLayout, ivSubmit, titleBinding, rvReason)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
