/*
 * One shared no-argument callback that does nothing when it is invoked.
 */
package app.useraction

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
