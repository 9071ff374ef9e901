/*
 * A result callback that accepts any value, including null, and does nothing.
 */
package app.bottle

object NoOpAction : (Any?) -> Unit {
    override fun invoke(it: Any?) {
    }
}
