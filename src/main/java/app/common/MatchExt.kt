/*
 * Adds a View hidden property, true for INVISIBLE or GONE and set through setHidden, plus a plain
 * dp2px forwarder.
 */
package app.common

import android.view.View

var View.hidden: Boolean
    get() = visibility != View.VISIBLE
    set(value) = setHidden(value)

@JvmName("dp2pxOf")
fun dp2px(dpValue: Int, context: android.content.Context) = context.dp2px(dpValue)
