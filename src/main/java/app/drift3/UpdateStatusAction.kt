package app.drift3

class UpdateStatusAction(
    private val position: Int,
    private val id: Long,
    private val adapter: DriftSelfAdapter
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Matches the item by id and refreshes the row it is in now, not the saved position.
        val index = adapter.data.indexOfFirst { it.id == id }
        if (index >= 0) {
            adapter.data[index].status = -1
            adapter.notifyItemChanged(index)
        }
    }
}
