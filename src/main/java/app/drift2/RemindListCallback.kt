/*
 * Applies one page of drift comments to the activity's adapter: on page 0 the list is replaced,
 * and later pages are appended. An empty page ends load-more; otherwise load-more completes so
 * that the next page can be requested.
 */
package app.drift2

import app.model.DriftComment
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity

class RemindListCallback(private val activity: DriftRemindActivity) : (List<DriftComment>) -> Unit {
    override fun invoke(list: List<DriftComment>) {
        val adapter = activity.adapter
        if (activity.page == 0) adapter.setList(list) else adapter.addData(list)
        if (list.isEmpty()) adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
    }
}
