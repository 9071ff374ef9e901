/*
 * Singleton function that accepts any value, including null, and discards it.
 */
package app.im.login

/** 空操作 */
object NoOpAction : (Any?) -> Unit {
    override fun invoke(t: Any?) {}
}
