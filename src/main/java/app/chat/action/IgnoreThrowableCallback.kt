/*
 * An error handler that silently discards every Throwable passed to it.
 */
package app.chat.action

object IgnoreThrowableCallback : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        //忽略异常
    }

}
