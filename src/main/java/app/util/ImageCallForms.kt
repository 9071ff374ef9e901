/*
 * Plain-function form of the loadAvatar extension, with the view passed first.
 */
package app.util

import android.widget.ImageView

fun loadAvatar(view: ImageView, path: String?) = view.loadAvatar(path)
