/*
 * When invoked, drops the record from the activity's adapter and shows a toast; the data argument
 * is ignored.
 */
package app.blacklist

import app.common.showToast
import app.model.BlackRecord
import com.lanvetra.xin.view.home.mine.black.BlackListActivity

class BlackRemoveCallback(private val activity: BlackListActivity, private val record: BlackRecord) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        activity.adapter.remove(record)
        activity.showToast("已移出黑名单")
    }
}
