/*
 * Holds two forwarders: scheduler setup for any Observable, and a request whose success value may
 * be null.
 */
package app.common

import api.ApiResponse
import rx.Observable

fun <T> Observable<T>.schedule(): Observable<T> = subscribeSchedulers()

fun <T> Observable<ApiResponse<T>>.cachedRequest(error: ((Throwable) -> Unit)?, onSuccess: (T?) -> Unit) =
    subscribeFull(error, onSuccess)
