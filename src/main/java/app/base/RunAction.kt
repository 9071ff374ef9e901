/*
 * Wraps a plain callback as a function object that just calls it.
 */
package app.base

class RunAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
