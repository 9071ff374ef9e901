/*
 * Typed wrappers over subscribeFull: each helper passes the error callback through and casts the
 * success data to T without a check. Apart from subscribe, which takes two optional success
 * callbacks, and subscribeSimple, which takes no error callback, they differ only in name and in
 * top-level or extension form.
 */
package app.common

import api.ApiResponse
import rx.Observable

/** Runs the request; onError gets a failure, the success callback the data. */
@Suppress("UNCHECKED_CAST")
fun <T> subscribe(
    request: Observable<ApiResponse<T>>,
    errCallback: ((Throwable) -> Unit)? = null,
    sureCallback: ((T) -> Unit)? = null,
    serverCallback: ((T) -> Unit)? = null
) {
    // sureCallback runs before serverCallback, and each is skipped when null; if both are null,
    // the data is dropped.
    request.subscribeFull(errCallback) { data ->
        sureCallback?.invoke(data as T)
        serverCallback?.invoke(data as T)
    }
}

/**
 * The cast is unchecked, so a wrong T fails only where the value is later used as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> sendRequest(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    request.subscribeFull(onError) { onSuccess(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun <T> handleRequest(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    request.subscribeFull(onError) { onSuccess(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun <T> subscribeAndHandle(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    request.subscribeFull(onError) { onSuccess(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun <T> requestAndHandle(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    request.subscribeFull(onError) { onSuccess(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<ApiResponse<T>>.subscribeRequest(onError: ((Throwable) -> Unit)? = null, onSuccess: (T) -> Unit) {
    subscribeFull(onError) { onSuccess(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<ApiResponse<T>>.subscribeWithCallback(onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    subscribeFull(onError) { onSuccess(it as T) }
}

/**
 * JvmName is needed because this and the extension form above compile to the same JVM signature.
 */
@JvmName("subscribeWithCallbackOf")
fun <T> subscribeWithCallback(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)? = null, onSuccess: (T) -> Unit) {
    request.subscribeWithCallback(onError, onSuccess)
}

@Suppress("UNCHECKED_CAST")
fun <T> subscribeSimple(request: Observable<ApiResponse<T>>, onSuccess: (T) -> Unit) {
    // Calls the receiver-style subscribeSimple, which gets no error callback.
    request.subscribeSimple { onSuccess(it as T) }
}
