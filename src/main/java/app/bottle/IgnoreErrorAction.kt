/*
 * An error callback for subscribeWith that discards any Throwable it receives.
 */
package app.bottle

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
