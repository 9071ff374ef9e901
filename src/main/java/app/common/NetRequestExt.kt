/*
 * Holds request helpers plus a soft-keyboard watcher. applySchedulers wraps the cachedRequest
 * stream in NetRequest, whose doSubscribeOnNet subscribes and returns the Subscription so the
 * caller can unsubscribe later.
 */
package app.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import api.ApiResponse
import rx.Observable
import rx.Subscription

/**
 * Calls the no-argument cachedRequest, which yields the unwrapped Observable of T.
 */
fun <T> Observable<ApiResponse<T>>.applySchedulers(): NetRequest<T> = NetRequest(cachedRequest())

class NetRequest<T>(private val observable: Observable<T>) {
    fun doSubscribeOnNet(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        observable.subscribe({ onNext(it) }, { onError(it) })
}

@JvmName("logDefaultOf")
fun logDefault(receiver: Any, any: Any?) = receiver.logDefault(any)

@Suppress("UNCHECKED_CAST")
fun <T> subscribeWithErrorHandler(request: Observable<ApiResponse<T>>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) {
    request.subscribeFull(onError) { onSuccess(it as T) }
}

/**
 * A null list reaches onSuccess as an empty list; no error callback is given.
 */
fun <T> Observable<ApiResponse<List<T>>>.subscribeList(onSuccess: (List<T>) -> Unit) {
    subscribeFull(null) { onSuccess(it ?: emptyList()) }
}

fun Activity.observeKeyboard(listener: (Int, Int) -> Unit) {
    val root = window.decorView
    var lastVisibility = View.GONE
    // The closure keeps lastVisibility across layout passes, so each pass compares against the
    // state it last reported.
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = root.height - rect.bottom
        // The keyboard counts as open when the gap exceeds a fifth of the root height. For
        // example, a 2000 px root with frame bottom 1200 gives a gap of 800, which is more than
        // 400, so the state is VISIBLE. The threshold keeps small gaps below the frame from
        // counting as a keyboard.
        val visibility = if (keyboardHeight > root.height / 5) View.VISIBLE else View.GONE
        // lastVisibility starts at GONE, so nothing is reported until the keyboard first opens,
        // and repeated layouts in the same state stay silent.
        if (visibility != lastVisibility) {
            lastVisibility = visibility
            listener(visibility, keyboardHeight)
        }
    }
}
