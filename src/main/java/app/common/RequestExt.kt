package app.common

import api.ApiResponse
import rx.Observable

/** Runs the request (io thread, result on the main thread); onNext gets the data, onError any failure. */
fun <T> Observable<ApiResponse<T>>.subscribeWithHandlers(onNext: (T?) -> Unit, onError: (Throwable) -> Unit = {}) {
    cachedRequest().subscribe(onNext, onError)
}
