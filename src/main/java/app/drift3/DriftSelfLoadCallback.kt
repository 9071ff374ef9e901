package app.drift3

import app.common.setHidden
import app.model.Drift
import com.lanvetra.xin.view.home.feature.self.DriftSelfActivity
import y3.a_2

class DriftSelfLoadCallback(private val activity: DriftSelfActivity) : (List<Drift>) -> Unit {
    override fun invoke(list: List<Drift>) {
        // Page 0 replaces the shown data; later pages append to it.
        if (activity.page == 0) {
            if (list.isEmpty()) {
                activity.binding.llBack.setHidden(false)
            }
            activity.adapter.setData(list.toMutableList())
        } else {
            activity.adapter.addData(list)
        }
        // An empty page goes to a_2.f instead of completing the load.
        if (list.isEmpty()) {
            a_2.f(activity.adapter.loadMoreModule)
        } else {
            activity.adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
