/*
 * Funnels many differently named helpers into one path. Each helper that takes an Observable of
 * ApiResponse also takes an optional error callback and a success callback, and ends in request,
 * which hands both callbacks to subscribeFull. request casts each success value to T with no
 * runtime check, because the cast is unchecked under erasure. Two small forwarders, for throttled
 * clicks and relative time, sit alongside.
 */
package app.common

import api.ApiResponse
import rx.Observable

@Suppress("UNCHECKED_CAST")
fun <T> Observable<ApiResponse<T>>.request(err: ((Throwable) -> Unit)?, ok: (T) -> Unit) =
    subscribeFull(err) { ok(it as T) }

@JvmName("requestOf")
fun <T> request(observable: Observable<ApiResponse<T>>, err: ((Throwable) -> Unit)? = null, ok: (T) -> Unit) =
    observable.request(err, ok)

@JvmName("subscribeOf")
fun <T> Observable<ApiResponse<T>>.subscribe(err: ((Throwable) -> Unit)?, ok: (T) -> Unit) = request(err, ok)

fun <T> Observable<ApiResponse<T>>.subscribeWithFallback(err: ((Throwable) -> Unit)?, ok: (T) -> Unit) = request(err, ok)

fun <T> subscribeWith(observable: Observable<ApiResponse<T>>, err: ((Throwable) -> Unit)?, ok: (T) -> Unit) =
    observable.request(err, ok)

/**
 * Accepts wildcard-typed observables and casts them to the invariant type that request needs; the
 * cast checks nothing at runtime.
 */
fun <T> subscribeRequest(observable: Observable<out ApiResponse<out T>>, err: ((Throwable) -> Unit)?, success: (T) -> Unit) =
    @Suppress("UNCHECKED_CAST") (observable as Observable<ApiResponse<T>>).request(err, success)

fun <T> launchRequest(observable: Observable<ApiResponse<T>>, err: ((Throwable) -> Unit)?, ok: (T) -> Unit) =
    observable.request(err, ok)

/**
 * Always passes a null error callback. The three-parameter requestWithCallback is the form that
 * lets callers pass one.
 */
fun <T> requestWithCallback(observable: Observable<ApiResponse<T>>, handler: (T) -> Unit) =
    observable.request(null, handler)

fun setThrottledClick(view: android.view.View, onSuccess: () -> Unit) = view.setThrottledClick(onSuccess)

fun Long.formatRelativeTime(): String = formatRelativeTime(this)
