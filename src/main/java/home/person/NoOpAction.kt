/*
 * Shared no-argument callback that does nothing, for callers that require one.
 */
package home.person

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
