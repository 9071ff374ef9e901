/*
 * Gathers logging, click, image and Rx shortcuts. Most forward to another extension; a few call
 * Log, Glide or subscribe directly.
 */
package app.common

import android.util.Log
import android.view.View
import android.widget.ImageView
import api.ApiResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import rx.Observable

fun joinWith(separator: String, list: List<String>): String = list.joinToString(separator)

fun loge(tag: String, msg: String) {
    Log.e(tag, msg)
}

/**
 * Tags the entry with the simple name of the receiver's runtime class; a null msg is logged as the
 * text null.
 */
fun Any.logd(msg: Any?) {
    Log.d(javaClass.simpleName, msg.toString())
}

/** Another name of setHidden: its callers pass false to remove the view (GONE). */
fun View.gone(hidden: Boolean) = setHidden(hidden)

fun View.onClickIt(handler: (View) -> Unit) = setOnClickHandler(handler)

/**
 * Crops to the view first and then rounds the corners of the cropped bitmap. Glide applies the
 * transforms in this order, and radius is in pixels.
 */
fun ImageView.loadMiniRoundedImage(url: String?, radius: Int) {
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(this)
}

/**
 * Takes onNext before onError, unlike the error-first subscribeWith for ApiResponse observables,
 * and returns Unit rather than the Subscription.
 */
fun <T> Observable<T>.subscribeWith(onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
    subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Uses toString, which includes the class name, when the message is null.
 */
fun Throwable.toastError() = showToast(message ?: toString())

@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: android.content.Context): Int = context.getStatusBarHeight()
