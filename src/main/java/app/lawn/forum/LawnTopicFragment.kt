/*
 * Lists the topics of one lawn and requests them from ApiClient when loadData runs. The id
 * argument picks the topics, the lazily built LawnForumAdapter renders rows, and a tapped topic is
 * passed to e5_2.d with the detail activity class under the key topic. No presenter is created;
 * the cached request is subscribed with DispatchAdapter and Dispatcher, both given this fragment.
 */
package app.lawn.forum

import app.base.BaseView

import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvetra.xin.view.home.feature.lawn.forum.detail.LawnForumDetailActivity
import com.amap.api.mapcore.util.e5_2
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentLawnTopicBinding
import app.common.cachedRequest
import app.db.DispatchAdapter
import app.dispatch2.Dispatcher
import api.ApiClient
import androidx.viewbinding.ViewBinding

class LawnTopicFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    private var topicId: Int = DEFAULT_ID
    @JvmField val adapterLazy = lazy { LawnForumAdapter() }
    private val adapter by adapterLazy

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding = FragmentLawnTopicBinding.inflate(layoutInflater)

    override fun loadData() {
        // Falls back to 0 when there are no arguments or no id entry.
        topicId = arguments?.getInt("id", DEFAULT_ID) ?: DEFAULT_ID
        (binding as FragmentLawnTopicBinding).rvTopic.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, a bare adapter names the RecyclerView's property, so the label is needed
            // to reach the fragment's own adapter.
            adapter = this@LawnTopicFragment.adapter.also {
                it.onItemClick = { topic ->
                    context?.let { e5_2.d(it, LawnForumDetailActivity::class.java, arrayOf("topic" to topic)) }
                }
            }
        }
        ApiClient.instance.getTopicInLawn(topicId, 0).cachedRequest()
            .subscribe(DispatchAdapter(this, 10), Dispatcher(this, 10))
    }

    fun handleError(error: Throwable) = showError(error)

    companion object {

        private const val DEFAULT_ID = 0
    }
}
