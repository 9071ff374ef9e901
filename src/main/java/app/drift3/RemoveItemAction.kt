/*
 * Response handler that removes one drift row from the adapter.
 */
package app.drift3

import app.model.Drift

class RemoveItemAction(private val adapter: DriftSelfAdapter, private val item: Drift) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // With one row left, the data becomes a new empty list and the whole list refreshes.
        if (adapter.data.size == 1) {
            adapter.setData(ArrayList())
            adapter.notifyDataSetChanged()
        } else {
            // Matched by reference, so an equal but distinct Drift is not found, and nothing
            // changes.
            val position = adapter.data.indexOfFirst { it === item }
            if (position >= 0) {
                adapter.data.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
