/*
 * Stateless no-op for any place that needs a () -> Unit.
 */
package app.mine

object VoidActionTwo : (() -> Unit) {

    override fun invoke() {

    }
}
