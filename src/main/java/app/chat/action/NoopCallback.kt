/*
 * A callback that accepts any value, including null, and ignores it.
 */
package app.chat.action

object NoopCallback : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        //不作处理
    }

}
