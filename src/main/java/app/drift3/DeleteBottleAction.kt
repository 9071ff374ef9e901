package app.drift3

import api.ApiClient
import app.common.request
import app.model.Drift
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DeleteBottleAction(
    private val adapter: DriftSelfAdapter,
    private val item: Drift,
    private val parent: BaseViewHolder,
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        // Position is read at click time; on response, the row at that position is removed.
        val position = parent.layoutPosition
        val ob = RemoveItemAction(adapter, position)
        ApiClient.getInstance().deleteBottle(id).request(null, ob)
    }
}
