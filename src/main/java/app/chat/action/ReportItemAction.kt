/*
 * Report-menu choice: reports the notice with the chosen text as reason, using user ID 0 when
 * absent, and toasts on success.
 */
package app.chat.action

import android.content.Context
import api.ApiClient
import app.common.request
import app.common.showToast
import app.model.Notice

class ReportItemAction(private val context: Context, private val notice: Notice) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        request(ApiClient.instance.reportPlay(notice.user?.id ?: 0L, notice.id, text)) {
            showToast(context, "举报成功")
        }
    }
}
