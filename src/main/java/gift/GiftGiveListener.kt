/*
 * Give-button click handler that passes its gift to the adapter's onGiveListener when one is set.
 */
package gift

import android.view.View
import app.model.Gift

class GiftGiveListener(
    val adapter: GiftAdapter,
    val gift: Gift,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.onGiveListener?.invoke(gift)
    }
}
