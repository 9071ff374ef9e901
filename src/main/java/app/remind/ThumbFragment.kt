/*
 * Shows like notifications in a vertical list with pull-to-refresh and paged load-more, split
 * between this view and ThumbPresenter. The fragment owns the page counter and asks ThumbPresenter
 * to load that page. Results come back through showThumbs, which replaces the list for the first
 * page and appends otherwise. Tapping a row that has a feed opens the feed detail screen with that
 * feed's id.
 */
package app.remind

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BasePresenter
import views.ViewFinder
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.FragmentRemindThumbBinding
import app.model.FeedNotice

/** 点赞列表   */
class ThumbFragment : BaseFragment<ViewBinding, ThumbListView, ThumbPresenter>(false), ThumbListView {

    companion object {
        const val FIRST_PAGE = 0
    }

    @JvmField var page = FIRST_PAGE

    private val thumbAdapter = ThumbAdapter()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_remind_thumb, null, false)
        // Required children are checked in the order rv_thumb then srl_refresh, and missingId
        // names the first absent one in the thrown exception.
        var missingId = R.id.rv_thumb
        val recyclerView = ViewFinder.findChildViewById(R.id.rv_thumb, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.srl_refresh
            val refreshLayout = ViewFinder.findChildViewById(R.id.srl_refresh, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                return FragmentRemindThumbBinding(view as ConstraintLayout, recyclerView, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): ThumbPresenter? {
        return ThumbPresenter()
    }

    override fun loadData() {
        (binding as FragmentRemindThumbBinding).apply {
            rvThumb.layoutManager = LinearLayoutManager(context)
            rvThumb.adapter = thumbAdapter

            srlRefresh.setOnRefreshListener {
                // Refresh resets to the first page before loading, so showThumbs replaces the list
                // rather than appending to it.
                page = FIRST_PAGE
                (presenter as ThumbPresenter).loadThumbs(page)
            }

            thumbAdapter.apply {
                // open the liked feed's detail page
                onItemClick = { entity ->
                    entity.feed?.let {
                        val context = this@ThumbFragment.context
                        val id = it.id
                        // Skipped when the fragment is detached and has no context; the feed id is
                        // passed under the key id.
                        if (context != null) {
                            e5_2.d(context, FeedDetailActivity::class.java, arrayOf<Pair<String, Any?>>("id" to id))
                        }
                    }
                }

                loadMoreModule.also {
                    it.setOnLoadMoreListener {
                        ++page
                        (presenter as ThumbPresenter).loadThumbs(page)
                    }
                }
            }

            (presenter as ThumbPresenter?)?.loadThumbs(page)
        }
    }


    /**
     * Decides between replacing and appending from the fragment's page field as it stands when the
     * reply arrives.
     */
    override fun showThumbs(thumbs: List<FeedNotice>) {
        (binding as FragmentRemindThumbBinding).srlRefresh.finishRefresh()

        if (page == FIRST_PAGE) {
            thumbAdapter.setNewInstance(thumbs.toMutableList<Any>())
        } else {
            thumbAdapter.addData(thumbs)
        }

        // An empty page ends load-more, while any rows re-arm it for the next scroll.
        if (thumbs.isNotEmpty()) {
            thumbAdapter.loadMoreModule.loadMoreComplete()
        } else {
            thumbAdapter.loadMoreModule.loadMoreEnd()
        }
    }


}
