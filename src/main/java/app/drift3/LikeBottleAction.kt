/*
 * Sends the skinBottle request for one drift; UpdateStatusAction handles the response.
 */
package app.drift3

import api.ApiClient
import app.common.request
import app.model.Drift
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LikeBottleAction(
    private val adapter: DriftSelfAdapter,
    private val item: Drift,
    private val parent: BaseViewHolder,
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        // Read when the dialog runs this action, not at bind time, since rows may have shifted.
        val position = parent.layoutPosition
        val ob = UpdateStatusAction(position, id, adapter)
        ApiClient.getInstance().skinBottle(id).request(null, ob)
    }
}
