/*
 * Handles one page of gifts: page 0 replaces the adapter's list and later pages are appended. An
 * empty page ends load-more, and any other page marks it complete.
 */
package gift

import app.model.Gift

class GiftListObserver(
    val fragment: GiftListFragment,
) : Function1<List<Gift>, Unit> {

    override fun invoke(value: List<Gift>) {
        fragment.run {
            if (giftStatus == 0) {
                adapter.setList(value)
            } else {
                adapter.addData(value)
            }
            if (value.isNotEmpty()) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
