/*
 * Callback object that does nothing when invoked, for places that require a () -> Unit.
 */
package app.chat.tip

internal object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
