/*
 * Shows a two-column grid of notices for one type, read from the fragment arguments, and pages
 * through the API with pageIndex. loadData first wires the adapter and its load-more listener,
 * then fetches page 0. Each load-more callback stores the requested page and fetches again. Page 0
 * replaces the list and later pages append to it. A non-empty page marks the load as complete,
 * while an empty page shows the helper's empty state. A matching TypeEvent restarts from page 0.
 */
package play

import app.base.BaseView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.common.subscribeList
import app.databinding.RecyclerLayoutBinding
import app.event.TypeEvent
import com.lanvetra.xin.R
import androidx.viewbinding.ViewBindings
import loadmore.LoadMoreViewAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * 广场列表
 */
class PlayListFragment : BaseFragment<RecyclerLayoutBinding, BaseView, BasePresenter<BaseView>>(true){

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField var pageIndex = 0
    private val adapter = PlayAdapter()

    private var type = DEFAULT_TYPE

    /**
     * Inflates the layout by hand because the binding needs the rv_play RecyclerView. If that view
     * is missing, it fails at once with the view's resource name.
     */
    override fun createBinding(): RecyclerLayoutBinding {
        val view = layoutInflater.inflate(R.layout.fragment_play_list, null, false)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.rv_play) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_play))
        return RecyclerLayoutBinding(view as ConstraintLayout, recyclerView)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {

        // getInt returns 0 for a missing key, so DEFAULT_TYPE is used only when there are no
        // arguments at all.
        type = arguments?.getInt("type") ?: DEFAULT_TYPE

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter =  this@PlayListFragment.adapter
        }

        adapter.loadMoreUtils.apply {
            setOnLoadMoreListener {pageIndex = it.pageIndex;loadPlays()}
            loadMoreView = LoadMoreViewAdapter(0)
        }

        loadPlays()
    }

    fun loadPlays(){
        ApiClient.getInstance().getPlayByTypes(type,pageIndex).subscribeList {
            if(pageIndex == 0){
                adapter.setNewData(it.toMutableList())
            }else{
                adapter.addData(it)
            }
            if (it.isNotEmpty()){
                adapter.loadMoreUtils.loadMoreComplete()
            }else{
                adapter.loadMoreUtils.showEmpty()
            }
        }
    }

    @Subscribe
    fun playPushEvent(event: TypeEvent){
        // Events arriving before the first load are ignored. Resetting pageIndex to 0 makes the
        // reply replace the whole list instead of appending to it.
        if(dataLoaded && event.type == type){
            pageIndex = 0
            loadPlays()
        }
    }
}
