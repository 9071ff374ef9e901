/*
 * Wraps the Context extension showListPopup as a plain function that takes the context first; its
 * JVM name is showListPopupOf.
 */
package app.common

import android.content.Context

@JvmName("showListPopupOf")
fun showListPopup(context: Context, items: Array<String>, callback: (Int, String) -> Unit) = context.showListPopup(items, callback)
