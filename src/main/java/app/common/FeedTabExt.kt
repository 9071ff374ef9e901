/*
 * Holds two helpers: a throttled click whose handler receives this view itself, and a request
 * runner that casts each success value to T without a check.
 */
package app.common

import android.app.Activity
import android.view.View
import api.ApiResponse
import com.luck.picture.lib.entity.LocalMedia
import rx.Observable

fun View.clickWithTrigger(action: (View) -> Unit) = setThrottledClick { action(this) }

@Suppress("UNCHECKED_CAST")
fun <T> execute(observable: Observable<ApiResponse<T>>, error: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) =
    observable.subscribeFull(error) { onSuccess(it as T) }

