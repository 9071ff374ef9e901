/*
 * Handles a successful reply: stores the returned reply as linkComment on the matching row,
 * refreshes that row so it rebinds in its replied form, and shows a toast that differs for
 * anonymous replies.
 */
package app.drift2

import app.common.showToast
import app.model.DriftComment
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity

class ReplyResultHandler(val activity: DriftRemindActivity, val anonymous: Boolean, val comment: DriftComment) : (DriftComment) -> Unit {
    override fun invoke(reply: DriftComment) {
        val items = activity.adapter.items
        val index = items.indexOfFirst { comment.id == it.id }
        if (index >= 0) {
            items[index].apply {
                linkComment = reply
            }
            activity.adapter.notifyItemChanged(index)
        }
        showToast(activity, if (anonymous) "匿名回信成功" else "回信成功")
    }
}
