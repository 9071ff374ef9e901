/*
 * Error handler singleton that swallows any Throwable without logging or rethrowing it.
 */
package app.im.login

/** 空操作错误处理 */
object ErrorNoOpAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
