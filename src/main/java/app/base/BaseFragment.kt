/*
 * Base fragment that loads data lazily. onCreate builds the presenter and links it weakly to the
 * fragment, and onCreateView takes its root from createBinding. dispatchVisibility runs loadData
 * once the view exists and the fragment is visible to the user. It is called from onViewCreated,
 * from setUserVisibleHint(true) and from onResume. Later visibility changes call onLazyLoad only
 * while lazyLoaded is true. onDestroy clears the presenter's view reference.
 */
package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.ApiException
import app.common.showToast
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.net.ConnectException

abstract class BaseFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> @JvmOverloads constructor(private val eventBusEnabled: Boolean = false) : Fragment(), BaseView {
    lateinit var binding: VB
    val mViewBinding: VB get() = binding
    val viewBinding: VB get() = binding
    val mBinding: VB get() = binding
    /**
     * dataLoaded makes loadData run at most once per instance; visibleHint keeps the last value
     * passed to setUserVisibleHint.
     */
    var viewCreated = false
    var dataLoaded = false
    var lazyLoaded = false
    var visibleHint = false
    var resumed = false
    var presenter: P? = null

    abstract fun createBinding(): VB

    abstract fun createPresenter(): P?

    abstract fun loadData()

    open fun onLazyLoad() = Unit

    final override fun showError(error: Throwable) {
        if (error.cause is ConnectException) {
            getContext()?.let { context ->
                context.showToast("网络异常，请检查网络")
            }
        }
        if (error is ApiException) {
            val errorMessage = error.message
            if (errorMessage != null) {
                getContext()?.let { context ->
                    context.showToast(errorMessage)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (eventBusEnabled) EventBus.getDefault().register(this)
        this.presenter = createPresenter()
        this.presenter?.viewRef = WeakReference<V>(this as V)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createBinding is given neither inflater nor container, so subclasses build the binding
        // themselves; because this method is final, it is the only way the root view is made.
        this.binding = createBinding()
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (eventBusEnabled) EventBus.getDefault().unregister(this)

        // Clearing the reference makes presenter.view return null, so replies arriving after
        // destruction are dropped.
        val p = presenter
        if (p != null) {
            val ref = p.viewRef
            if (ref != null) {
                ref.clear()
            }
            p.viewRef = null
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // visibleHint starts false and only setUserVisibleHint sets it, so a fragment that never
        // gets a hint does not dispatch here; it has already dispatched from onViewCreated.
        if (visibleHint) {
            dispatchVisibility()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        dispatchVisibility()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleHint = isVisibleToUser
        if (isVisibleToUser) {
            dispatchVisibility()
        }
    }

    fun dispatchVisibility() {
        // userVisibleHint defaults to true, so a fragment outside a pager loads as soon as its
        // view is created; the second branch needs lazyLoaded and resets it, so each request
        // yields one onLazyLoad.
        if (userVisibleHint && viewCreated && !dataLoaded) {
            loadData()
            dataLoaded = true
        } else if (userVisibleHint && viewCreated && dataLoaded && lazyLoaded) {
            onLazyLoad()
            lazyLoaded = false
        }
    }
}
