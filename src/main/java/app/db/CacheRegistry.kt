/*
 * An RxJava error callback that prints the stack trace only when built with kind 9 and ignores the
 * error for any other kind.
 */
package app.db

import rx.functions.Action1

class CacheRegistry(private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        when (kind) {
            9 -> error.printStackTrace()
        }
    }
}
