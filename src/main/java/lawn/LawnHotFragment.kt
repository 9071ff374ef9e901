/*
 * Fragment listing hot lawn entries. It builds its binding by hand, has no presenter, and in
 * loadData attaches a LawnAdapter whose taps open the lawn detail screen, then requests the hot
 * lawn list. The request goes through cachedRequest. A success replaces the adapter data; a
 * failure only prints a stack trace.
 */
package lawn

import app.base.BaseView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.lawn.detail.LawnDetailActivity
import app.common.cachedRequest
import app.databinding.FragmentLawnHotBinding

/**
 * Fragment for lawn of hot.
 */
class LawnHotFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    private val mAdapter by androidx.appcompat.widget.l_2.j(LawnAdapterFactory)

    /**
     * The companion also serves as the adapter factory passed to the property delegate.
     */
    companion object LawnAdapterFactory : () -> LawnAdapter {

        override fun invoke(): LawnAdapter {
            return LawnAdapter()
        }
    }

    /** FragmentLawnHotBinding. */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_lawn_hot, null, false)
        val rvLawn = ViewBindings.findChildViewById(view, R.id.rv_lawn) as RecyclerView?
        if (rvLawn == null) {
            val resourceName = view.resources.getResourceName(R.id.rv_lawn)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to ConstraintLayout, so any other root type throws here.
        return FragmentLawnHotBinding(view as ConstraintLayout, rvLawn)
    }

    /** Null Presenter. */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /** Initial lawn list with hot. */
    override fun loadData() {
        (binding as FragmentLawnHotBinding).rvLawn.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter.apply {
                onItemClick = { item ->
                    run {
                        // The tapped item is paired with the key "lawn" before it is passed on.
                        val pair = Pair("lawn", item)
                        // Skipped if the fragment has no context when the tap happens.
                        this@LawnHotFragment.context?.let {
                            e5_2.d(it, LawnDetailActivity::class.java, pair)
                        }
                    }
                }
            }
        }
        // The click handler is set before the request, so rows can be tapped as soon as data
        // arrives.
        ApiClient.getInstance().getHotLawnList()
            .cachedRequest()
            .subscribe({ response ->
                mAdapter.setData(response)
            }, {
                it.printStackTrace()
            })
    }
}
