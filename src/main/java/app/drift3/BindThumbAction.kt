/*
 * Toasts the drift's thumb count, with null read as 0, so thumbNum 3 gives "共3人点赞".
 */
package app.drift3

import app.common.showToast
import app.model.Drift

class BindThumbAction(
    private val adapter: DriftSelfAdapter,
    private val item: Drift,
) : () -> Unit {
    override fun invoke() {
        adapter.showToast("共" + (item.thumbNum ?: 0) + "人点赞")
    }
}
