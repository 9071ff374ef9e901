/*
 * Subscribes with separate success and error lambdas and returns the Subscription so the caller
 * can unsubscribe.
 */
package app.common

import rx.Observable
import rx.Subscription

fun <T> Observable<T>.runTask(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    subscribe({ onSuccess(it) }, { onError(it) })
