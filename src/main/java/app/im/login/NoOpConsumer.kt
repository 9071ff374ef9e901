/*
 * Singleton callback that takes any nullable value and does nothing with it.
 */
package app.im.login

/** 空操作回调 */
object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(t: Any?) {}
}
