/*
 * Runs block with its weak holder; any Throwable, Errors included, goes to errorHandler, or is
 * dropped when that is null.
 */
package app.async

class SafeAction(
    val block: (WeakRefHolder<Any>) -> Unit,
    val weakRef: WeakRefHolder<Any>,
    val errorHandler: ((Throwable) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        try {
            block(weakRef)
        } catch (t: Throwable) {
            errorHandler?.invoke(t)
        }
    }
}
