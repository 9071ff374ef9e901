/*
 * Reports the drift with the fixed reason 内容违规, using user ID 0 when none is set, and toasts on
 * success.
 */
package app.chat.action

import android.content.Context
import api.ApiClient
import app.common.request
import app.common.showToast
import app.model.Drift

class DriftReportCallback(private val context: Context, private val drift: Drift) : () -> Unit {
    override fun invoke() {
        ApiClient.getInstance().reportDrift(drift.userId ?: 0L, drift.id, "内容违规").request(null) { context.showToast("举报成功") }
    }
}
