/*
 * Adds five more names for one call. Each takes an ApiResponse observable, an optional error
 * callback and a success callback, and forwards them unchanged to request. requestWithCallback
 * here has three parameters, so it overloads the two-parameter form that passes no error callback.
 */
package app.common

import api.ApiResponse
import rx.Observable

fun <T> requestWithCallback(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribeWithDefault(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribeWithCallbacks(api: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onNext: (T) -> Unit) =
    api.request(onError, onNext)

@JvmName("subscribeWithOn")
fun <T> Observable<ApiResponse<T>>.subscribeWith(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)

@JvmName("subscribeWithHandlerOn")
fun <T> Observable<ApiResponse<T>>.subscribeWithHandler(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)
