/*
 * Wraps a no-argument action as a Function0 that simply runs it.
 */
package app.common

internal class UnitActionWrapper(
    private val action: (() -> Unit)
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
