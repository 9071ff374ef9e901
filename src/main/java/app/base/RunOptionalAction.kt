/*
 * Same wrapper, except that a null callback makes invoke do nothing.
 */
package app.base

class RunOptionalAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
