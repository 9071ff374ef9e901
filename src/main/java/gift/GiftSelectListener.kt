/*
 * Makes its gift the adapter's selection, then rebinds every row so all cells redraw their state.
 */
package gift

import android.view.View
import app.model.Gift

class GiftSelectListener(
    val adapter: GiftAdapter,
    val gift: Gift,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.selectedId = gift.id
        adapter.notifyDataSetChanged()
    }
}
