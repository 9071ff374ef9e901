/*
 * Applies one loaded page of drifts to DriftSelfActivity's adapter: page 0 replaces the data,
 * later pages append, and then the load-more state is updated.
 */
package app.drift3

import app.common.setHidden
import app.model.Drift
import com.lanvetra.xin.view.home.feature.self.DriftSelfActivity

class DriftSelfLoadCallback(private val activity: DriftSelfActivity) : (List<Drift>) -> Unit {
    override fun invoke(list: List<Drift>) {
        // E.g. page 0 with no items gives setData(empty list), llBack.setHidden(false), then
        // loadMoreEnd(false).
        if (activity.page == 0) {
            if (list.isEmpty()) {
                activity.binding.llBack.setHidden(false)
            }
            activity.adapter.setData(list.toMutableList())
        } else {
            activity.adapter.addData(list)
        }
        // An empty page goes to loadMoreEnd instead of completing the load.
        if (list.isEmpty()) {
            activity.adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            activity.adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
