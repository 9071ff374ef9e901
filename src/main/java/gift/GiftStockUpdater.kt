/*
 * Calls minusStoreNum on every listed gift whose id matches the given gift, only when the page's
 * type is 2, then rebinds the whole list.
 */
package gift

import app.model.Gift

class GiftStockUpdater(
    val fragment: GiftListFragment,
    val gift: Gift,
) : Function0<Unit> {

    override fun invoke() {
        fragment.run {
            if (type == 2) {
                val giftId = gift.id
                val data = adapter.data
                for (g in data) {
                    if (g.id == giftId) {
                        g.minusStoreNum()
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
