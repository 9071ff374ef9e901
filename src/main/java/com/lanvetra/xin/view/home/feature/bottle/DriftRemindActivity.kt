/*
 * Lists reply reminders for drift bottles, one page at a time. initView wires the title bar, list
 * and adapter callbacks, then loadDriftRemind fetches the page held in page, with
 * RemindListCallback handling results. Load-more raises page before fetching, and the error branch
 * lowers it again. Tapping reply opens a comment dialog whose send handler gets the tapped item
 * and this activity, while tapping an item opens a status edit dialog.
 */
package com.lanvetra.xin.view.home.feature.bottle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.EditBottleStatusDialog
import com.lanvetra.xin.custom.dialog.bottom.DriftCommentDialog
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import android.view.View
import app.drift2.RemindListCallback
import binding.LayoutBinding
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.databinding.ActivityDriftRemindBinding
import app.databinding.TitleBarBinding
import app.drift2.DriftRemindAdapter
import app.drift2.ReplySendHandler
import api.ApiClient
import ui.show
import util.ViewFinder

/**
 * Describe: 回信提醒
 */
class DriftRemindActivity : BaseActivity<LayoutBinding, BaseView, BasePresenter<BaseView>>(false) {

    /**
     * This stays null until initView reads the "id" extra, which is 0 when absent.
     */
    private var driftId: Long? = null
    /**
     * This is the page asked for next. For example, after page 0, a load-more requests 1, and if
     * that fails page drops back to 0 so the next load-more asks for 1 again.
     */
    @JvmField var page = 0

    @JvmField val adapter = DriftRemindAdapter()

    override fun initView() {
        val binding = binding as ActivityDriftRemindBinding
        val titleBar = binding.llTitle
        titleBar.ivBack.setOnClickHandler { finish() }
        titleBar.tvTitle.text = "回信提醒"

        driftId = intent.getLongExtra("id", 0L)

        val manager = LinearLayoutManager(this)
        binding.rvList.run {
            layoutManager = manager
            adapter = this@DriftRemindActivity.adapter
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadDriftRemind()
        }
        // The first load runs after the load-more listener is set, with page still 0.
        loadDriftRemind()

        adapter.onReplyClick = {
            val self = it.drift?.selfAnonymous() ?: false
            show(this, DriftCommentDialog(this, self, ReplySendHandler(it, this)))
        }

        adapter.onDriftClick = { remind ->
            show(this, EditBottleStatusDialog(this, remind), true)
        }
    }

    fun loadDriftRemind() {
        // Only a positive id narrows the request to a single drift
        ApiClient.getInstance()
            .driftRemind(if ((driftId ?: 0L) > 0L) driftId else null, page)
            .cachedRequest()
            .subscribe(RemindListCallback(this), {
                // A failed first page (page 0) leaves both page and the load-more state unchanged.
                if (page > 0) {
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    // Looks up every required view and reports the first one missing from the layout
    override fun createBinding(): LayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_drift_remind, null, false)
        // missingId becomes rv_list only after the title bar is found, so the message names
        // whichever lookup failed first.
        var missingId = R.id.ll_title
        val titleView = ViewFinder.findView<View>(R.id.ll_title, view)
        if (titleView != null) {
            // The included title layout is bound separately through TitleBarBinding.
            val titleBar = TitleBarBinding.bind(titleView)
            val rvList = ViewFinder.findView<View>(R.id.rv_list, view) as RecyclerView?
            if (rvList != null) {
                return ActivityDriftRemindBinding(view as ConstraintLayout, titleBar, rvList)
            }
            missingId = R.id.rv_list
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

}
