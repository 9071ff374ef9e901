package app.common

import api.ApiResponse
import rx.Observable

@JvmName("requestOn")
fun <T> Observable<ApiResponse<T>>.request(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) =
    cachedRequest().subscribe({ onSuccess(it) }, { error?.invoke(it); logDefault(it) })

fun <T> request(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)? = null, onSuccess: (T) -> Unit) =
    request.request(error, onSuccess)

fun <T> requestWithCallback(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribeRequest(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribeWithDefault(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribe(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)? = null, onResponse: (T) -> Unit) =
    request.request(error, onResponse)

fun <T> subscribeWithCallback(request: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)? = null, callback: (T) -> Unit) =
    request.request(error, callback)

fun <T> subscribeWithCallbacks(api: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onNext: (T) -> Unit) =
    api.request(onError, onNext)

@JvmName("subscribeOn")
fun <T> Observable<ApiResponse<T>>.subscribe(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)

@JvmName("subscribeWithOn")
fun <T> Observable<ApiResponse<T>>.subscribeWith(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)

@JvmName("subscribeWithHandlerOn")
fun <T> Observable<ApiResponse<T>>.subscribeWithHandler(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)

@JvmName("subscribeWithCallbackOn")
fun <T> Observable<ApiResponse<T>>.subscribeWithCallback(error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) = request(error, onSuccess)
