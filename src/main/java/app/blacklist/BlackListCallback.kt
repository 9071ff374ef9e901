/*
 * Handles one fetched page of block records: the default page replaces the list, later pages
 * append, and the page counter moves on only after a non-empty page.
 */
package app.blacklist

import app.model.BlackRecord
import com.lanvetra.xin.view.home.mine.black.BlackListActivity

class BlackListCallback(private val activity: BlackListActivity) : (List<BlackRecord>?) -> Unit {
    override fun invoke(list: List<BlackRecord>?) {
        val items = list.orEmpty()
        if (activity.page == BlackListActivity.DEFAULT_PAGE) {
            activity.adapter.setList(items)
        } else {
            activity.adapter.addData(items)
        }
        // An empty or null page ends load-more; otherwise page N becomes N + 1 and load-more stays
        // open.
        if (items.isEmpty()) {
            activity.adapter.loadMoreModule.loadMoreEnd()
        } else {
            activity.page++
            activity.adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
