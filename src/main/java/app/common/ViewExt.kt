package app.common

import android.view.View
import api.ApiResponse
import rx.Observable

fun View.onClick(handler: (View) -> Unit) = setOnClickHandler(handler)

/** cachedRequest in the form that takes the request as its argument. */
@JvmName("cachedRequestOf")
fun <T> cachedRequest(request: Observable<ApiResponse<T>>): Observable<T> = request.cachedRequest()

fun View.setOnClickHandler(handler: (View) -> Unit) = setOnClickListener { handler(it) }

@JvmName("setOnClickHandlerOf")
fun setOnClickHandler(view: View, handler: (View) -> Unit) = view.setOnClickHandler(handler)
