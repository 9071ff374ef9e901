package app.drift3

class UpdateStatusAction(
    private val position: Int,
    private val id: Long,
    private val adapter: DriftSelfAdapter
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Matches the item by id, but refreshes the row at the saved position.
        val firstOrNull = adapter.data.firstOrNull { it.id == id }
        firstOrNull?.status = -1
        adapter.notifyItemChanged(position)
    }
}
