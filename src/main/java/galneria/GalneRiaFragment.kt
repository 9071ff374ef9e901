/*
 * Shows only an inflated layout: it creates no presenter, and loadData does nothing. The view
 * comes from fragment_lawn_collect, which is bound as FragmentGalneRiaBinding and returned as the
 * base ViewBinding.
 */
package galneria

import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.databinding.FragmentGalneRiaBinding
import com.lanvetra.xin.R

class GalneRiaFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val defaultValue: Int = 0
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent and is not attached, so the fragment base decides
        // where the root view goes.
        val binding =
            FragmentGalneRiaBinding.bind(layoutInflater.inflate(R.layout.fragment_lawn_collect, null, false))
        return binding
    }

    override fun loadData() {
        
    }
}
