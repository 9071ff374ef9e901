/*
 * Selects its badge on click, and a full redraw clears the previously marked row.
 */
package gift.shop

import android.view.View
import app.model.Badge

class ItemClickCallback(private val adapter: GiftPointAdapter, private val item: Badge) : (View) -> Unit{
    override fun invoke(v: View) {
        adapter.selectedId = item.id
        adapter.notifyDataSetChanged()
    }
}
