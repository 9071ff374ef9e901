/*
 * Works like the list fragment's paged wink grid, except that it requests the list with its flag
 * set to true and shows a cancel button on every row. The binding is built by hand from the
 * inflated layout, and loadData depends on it being a FragmentWinkMatchBinding.
 */
package wink

import app.base.BaseView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.common.cachedRequest
import app.common.runTask
import app.databinding.FragmentWinkMatchBinding
import com.lanvetra.xin.R
import util.ViewFinder

class WinkMatchFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    var page: Int = DEFAULT_PAGE
    val adapter = WinkAdapter(true)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_wink_match, null, false)
        // Finds the RecyclerView by id and throws with the resource name if the layout lacks it,
        // so a broken layout fails here rather than later.
        val rvList = ViewFinder.findChildView(R.id.rv_list, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_list)
            )
        // The layout's root must be a ConstraintLayout or this cast throws.
        return FragmentWinkMatchBinding(view as ConstraintLayout, rvList)
    }

    override fun loadData() {
        val recyclerView = (binding as FragmentWinkMatchBinding).rvList

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadWinkList() }

        loadWinkList()
    }

    fun loadWinkList() {
        ApiClient.instance.getWinkList(page, true)
            .cachedRequest()
            .runTask(
                onSuccess = {
                    page++
                    adapter.addData(it)
                    if (it.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                },
                onError = { adapter.loadMoreModule.loadMoreFail() }
            )
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
