/*
 * Provides visibility, text colour and dp helpers for views, plus one request forwarder; several
 * have a JVM-named plain-function twin for Java.
 */
package app.common

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

@JvmName("setHiddenOf")
fun setHidden(view: View, hidden: Boolean) = view.setHidden(hidden)

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

/**
 * With no argument, this passes false to setHidden.
 */
fun View.hidden(hidden: Boolean = false) = setHidden(hidden)

fun View.visible() = setVisible()

/**
 * Resolves the colour resource through the view's own context before setting it.
 */
fun TextView.setTextColorRes(res: Int) = setTextColor(ContextCompat.getColor(context, res))

@JvmName("setTextColorResOf")
fun setTextColorRes(view: TextView, res: Int) = view.setTextColorRes(res)

/**
 * Rounds to the nearest pixel for positive input: 10 dp at density 2.625 gives 26.25 + 0.5 =
 * 26.75, which truncates to 26.
 */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The success value is nullable, and the callbacks reach subscribeFull in error-first order.
 */
fun <T> rx.Observable<api.ApiResponse<T>>.subscribeResult(onSuccess: (T?) -> Unit, onError: (Throwable) -> Unit) =
    subscribeFull(onError, onSuccess)
