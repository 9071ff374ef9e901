package app.drift3

class RemoveItemAction(private val adapter: DriftSelfAdapter, private val position: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The last row clears the list with a full refresh, not a positional removal.
        if (adapter.data.size == 1) {
            adapter.setData(ArrayList())
            adapter.notifyDataSetChanged()
        } else {
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
