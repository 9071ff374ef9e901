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
        // On response, the row holding this item is removed, wherever it is by then.
        val ob = RemoveItemAction(adapter, item)
        ApiClient.getInstance().deleteBottle(id).request(null, ob)
    }
}
