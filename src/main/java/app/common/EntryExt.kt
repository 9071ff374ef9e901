/*
 * Collects small view and request helpers: a Boolean visibility switch, a rounded image loader,
 * and forwarders to other extensions.
 */
package app.common

import android.view.View

fun joinNonBlank(sign: String, items: Collection<String>) = items.joinNonBlank(sign)

/**
 * Calls the no-argument setVisible overload, not the Boolean one below.
 */
fun View.show() = setVisible()

/**
 * Maps false to GONE, so the view also gives up its layout space; INVISIBLE is never set here.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun <T> rx.Observable<api.ApiResponse<T>>.logWithCallback(onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit) =
    subscribeWithCallback(onError, onSuccess)

/**
 * Passes the fixed flags true and false, and adds a RoundedCorners transform to the request
 * builder it is given.
 */
fun android.widget.ImageView.loadImage(url: String?, radius: Int) =
    loadImage(url, true, false) { it.transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)) }

@JvmName("loadImageOf")
fun loadImage(view: android.widget.ImageView, url: String?, radius: Int) = view.loadImage(url, radius)
