/*
 * An extension that subscribes to an API response stream through subscribeFull, with an optional
 * error handler.
 */
package request

import api.ApiResponse
import app.common.subscribeFull
import rx.Observable

fun <T> Observable<ApiResponse<T>>.execute(error: ((Throwable) -> Unit)?, onSuccess: (T?) -> Unit) {
    subscribeFull(error, onSuccess)
}
