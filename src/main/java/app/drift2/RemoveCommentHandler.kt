/*
 * Callback for the delete request: removes the first adapter row whose id matches, and does
 * nothing if none does.
 */
package app.drift2

class RemoveCommentHandler(val adapter: DriftRemindAdapter, val commentId: Long) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val index = adapter.items.indexOfFirst { it.id == commentId }
        if (index in 0..adapter.items.size - 1) {
            adapter.removeAt(index)
        }
    }
}
