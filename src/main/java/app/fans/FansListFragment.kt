/*
 * Shows a paged list of fan records in a two-column grid, with pull-to-refresh and load-more. The
 * fragment builds its binding by hand and wires the refresh and load-more listeners to
 * loadFansList. loadFansList fetches the page held in page and either replaces or appends the
 * adapter data. When a UserUpdateEvent arrives and the user is now VIP, every row is rebound so
 * that the gating in FansAdapter takes effect.
 */
package app.fans

import app.base.BaseView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import util.ViewFinder
import com.lanvetra.xin.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.cachedRequest
import app.databinding.FragmentFansListBinding
import app.event.UserUpdateEvent
import org.greenrobot.eventbus.Subscribe
import app.prefs.UserCache

class FansListFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {

    companion object {
        const val FIRST_PAGE = 0
    }

    @JvmField var page = FIRST_PAGE

    val fansAdapter = FansAdapter()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_fans_list, null, false)
        // missingId tracks which lookup is under way, so the exception names the first required
        // child that is absent, checking rl_refresh first and then rv_fans.
        var missingId = R.id.rl_refresh
        val refreshLayout = ViewFinder.findChildViewById(R.id.rl_refresh, view) as SmartRefreshLayout?
        if (refreshLayout != null) {
            missingId = R.id.rv_fans
            val recyclerView = ViewFinder.findChildViewById(R.id.rv_fans, view) as RecyclerView?
            if (recyclerView != null) {
                return FragmentFansListBinding(view as ConstraintLayout, recyclerView, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        (binding as FragmentFansListBinding).apply {
            rlRefresh.setOnRefreshListener {
                page = FIRST_PAGE
                loadFansList()
            }

            rvFans.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = fansAdapter
            }

            fansAdapter.loadMoreModule.setOnLoadMoreListener {
                ++page
                loadFansList()
            }
        }

        loadFansList()
    }

    fun loadFansList() {
        // Snapshot of the page this request is for. Both handlers compare it with page, so a reply
        // that arrives after a refresh or a further load-more is dropped. For example, if page 2
        // is in flight and the user refreshes to 0, the page-2 reply sees 0 and returns.
        val requestPage = page
        ApiClient.getInstance().getFansList(requestPage)
            .cachedRequest()
            .subscribe(
                {
                    if (requestPage != page) return@subscribe
                    if (requestPage == FIRST_PAGE) {
                        fansAdapter.setNewInstance(it.toMutableList<Any>())
                    } else {
                        fansAdapter.addData(it)
                    }

                    if (it.isEmpty()) {
                        fansAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        fansAdapter.loadMoreModule.loadMoreComplete()
                    }

                    (binding as FragmentFansListBinding).rlRefresh.finishRefresh()
                },
                {
                    if (requestPage != page) return@subscribe
                    if (requestPage == FIRST_PAGE) {
                        (binding as FragmentFansListBinding).rlRefresh.finishRefresh(false)
                    } else {
                        // Roll the counter back so the next load-more asks for the same page
                        // again. For example, a failed page 3 resets page to 2, and the retry
                        // increments it back to 3.
                        page = requestPage - 1
                        fansAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            )
    }


    @Subscribe
    fun updateUser(eventBus: UserUpdateEvent) {
        if (UserCache.isVip()) {
            fansAdapter.notifyDataSetChanged()
        }
    }

}
